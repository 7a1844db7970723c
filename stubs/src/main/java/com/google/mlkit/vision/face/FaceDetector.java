// Stand-in for ML Kit face-detection's FaceDetector: finds faces as regions that stand out from the background.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A face is a connected region of the upright image whose colour stands out from the background:
 * the background colour is the median of the border pixels, a pixel belongs to the foreground when
 * its colour distance from it exceeds the threshold, and each 4-connected foreground region at
 * least minFaceSize of the image wide is a face. A plain image has none.
 */
public class FaceDetector {
    /**
     * Smallest colour distance (RGB, 0..441) that counts as standing out.
     */
    private static final double MIN_DISTANCE = 40;
    /**
     * The threshold is at least this many times the border's median distance from the background,
     * so a busy background raises it.
     */
    private static final double BORDER_SPREAD_FACTOR = 3;
    private static final int CONTOUR_POINTS = 36;

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FaceDetector");
        thread.setDaemon(true);
        return thread;
    });

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * Detects on a background thread; the task's listeners run on the main thread unless given an
     * executor.
     */
    public Task<List<Face>> process(InputImage image) {
        return Tasks.call(EXECUTOR, () -> detect(image));
    }

    private List<Face> detect(InputImage image) {
        int width;
        int height;
        int[] pixels;
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        } else {
            width = image.getWidth();
            height = image.getHeight();
            // Any image without a bitmap is read from its byte buffer as NV21, and its format is
            // never checked. ML Kit also accepts YV12 buffers and media images.
            pixels = nv21ToArgb(image.getByteBuffer(), width, height);
        }

        // Turn clockwise by the rotation degrees, so that faces are found in the upright image.
        int rotation = image.getRotationDegrees();
        pixels = rotateClockwise(pixels, width, height, rotation);
        if (rotation == 90 || rotation == 270) {
            int swap = width;
            width = height;
            height = swap;
        }

        int[] background = borderMedian(pixels, width, height);
        double[] distances = new double[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            distances[i] = distance(pixels[i], background);
        }
        double threshold = Math.max(MIN_DISTANCE, BORDER_SPREAD_FACTOR * borderMedianDistance(distances, width, height));

        int[] labels = new int[pixels.length];
        int[] queue = new int[pixels.length];
        List<Region> regions = new ArrayList<>();
        for (int start = 0; start < pixels.length; start++) {
            if (labels[start] != 0 || distances[start] <= threshold) {
                continue;
            }
            Region region = new Region(regions.size() + 1);
            labels[start] = region.label;
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            while (head < tail) {
                int index = queue[head++];
                int x = index % width;
                int y = index / width;
                region.add(x, y);
                int[] neighbours = {
                    x > 0 ? index - 1 : -1,
                    x < width - 1 ? index + 1 : -1,
                    y > 0 ? index - width : -1,
                    y < height - 1 ? index + width : -1
                };
                for (int neighbour : neighbours) {
                    if (neighbour >= 0 && labels[neighbour] == 0 && distances[neighbour] > threshold) {
                        labels[neighbour] = region.label;
                        queue[tail++] = neighbour;
                    }
                }
            }
            regions.add(region);
        }

        List<Region> faceRegions = new ArrayList<>();
        for (Region region : regions) {
            if (region.maxX - region.minX + 1 >= options.minFaceSize * width) {
                faceRegions.add(region);
            }
        }

        // As in ML Kit, only the most prominent face gets contours.
        Region prominent = null;
        if (options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL) {
            for (Region region : faceRegions) {
                if (prominent == null || region.count > prominent.count) {
                    prominent = region;
                }
            }
        }

        List<Face> faces = new ArrayList<>();
        for (Region region : faceRegions) {
            Rect boundingBox = new Rect(region.minX, region.minY, region.maxX + 1, region.maxY + 1);
            // Only the FACE contour is built for the prominent face. ML Kit with CONTOUR_MODE_ALL
            // also gives that face its eyebrow, eye, lip and nose contours, but here getContour
            // returns null for those types.
            List<FaceContour> contours = region == prominent
                ? Collections.singletonList(new FaceContour(FaceContour.FACE, outline(region, labels, width, height)))
                : Collections.emptyList();
            faces.add(new Face(boundingBox, contours));
        }
        return faces;
    }

    /**
     * Points around the region's boundary, clockwise from the top: along each ray from the
     * region's centre, the farthest pixel still in the region.
     */
    private static List<PointF> outline(Region region, int[] labels, int width, int height) {
        double centerX = (double) region.sumX / region.count;
        double centerY = (double) region.sumY / region.count;
        double reach = Math.hypot(region.maxX - region.minX + 1, region.maxY - region.minY + 1);
        List<PointF> points = new ArrayList<>(CONTOUR_POINTS);
        for (int k = 0; k < CONTOUR_POINTS; k++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * k / CONTOUR_POINTS;
            double dx = Math.cos(angle);
            double dy = Math.sin(angle);
            float lastX = (float) centerX;
            float lastY = (float) centerY;
            for (double r = 0; r <= reach; r += 1) {
                int x = (int) Math.round(centerX + r * dx);
                int y = (int) Math.round(centerY + r * dy);
                if (x < 0 || y < 0 || x >= width || y >= height) {
                    break;
                }
                if (labels[y * width + x] == region.label) {
                    lastX = x;
                    lastY = y;
                }
            }
            points.add(new PointF(lastX, lastY));
        }
        return points;
    }

    private static int[] nv21ToArgb(ByteBuffer nv21, int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int ySize = width * height;
        int[] argb = new int[ySize];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = ySize + (y / 2) * chromaWidth * 2 + (x / 2) * 2;
                int c = (nv21.get(y * width + x) & 0xff) - 16;
                int v = (nv21.get(index) & 0xff) - 128;
                int u = (nv21.get(index + 1) & 0xff) - 128;
                int r = clamp((298 * c + 409 * v + 128) >> 8);
                int g = clamp((298 * c - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((298 * c + 516 * u + 128) >> 8);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return argb;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static int[] rotateClockwise(int[] pixels, int width, int height, int degrees) {
        if (degrees == 0) {
            return pixels;
        }
        int[] rotated = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int target;
                if (degrees == 90) {
                    target = x * height + (height - 1 - y);
                } else if (degrees == 180) {
                    target = (height - 1 - y) * width + (width - 1 - x);
                } else {
                    target = (width - 1 - x) * height + y;
                }
                rotated[target] = pixels[y * width + x];
            }
        }
        return rotated;
    }

    private static int[] borderIndexes(int width, int height) {
        List<Integer> indexes = new ArrayList<>();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    indexes.add(y * width + x);
                }
            }
        }
        int[] result = new int[indexes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = indexes.get(i);
        }
        return result;
    }

    private static int[] borderMedian(int[] pixels, int width, int height) {
        int[] border = borderIndexes(width, height);
        int[] red = new int[border.length];
        int[] green = new int[border.length];
        int[] blue = new int[border.length];
        for (int i = 0; i < border.length; i++) {
            int color = pixels[border[i]];
            red[i] = (color >> 16) & 0xff;
            green[i] = (color >> 8) & 0xff;
            blue[i] = color & 0xff;
        }
        Arrays.sort(red);
        Arrays.sort(green);
        Arrays.sort(blue);
        int middle = border.length / 2;
        return new int[] {red[middle], green[middle], blue[middle]};
    }

    private static double borderMedianDistance(double[] distances, int width, int height) {
        int[] border = borderIndexes(width, height);
        double[] values = new double[border.length];
        for (int i = 0; i < border.length; i++) {
            values[i] = distances[border[i]];
        }
        Arrays.sort(values);
        return values[values.length / 2];
    }

    private static double distance(int color, int[] background) {
        int dr = ((color >> 16) & 0xff) - background[0];
        int dg = ((color >> 8) & 0xff) - background[1];
        int db = (color & 0xff) - background[2];
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    private static class Region {
        final int label;
        int count;
        long sumX;
        long sumY;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = -1;
        int maxY = -1;

        Region(int label) {
            this.label = label;
        }

        void add(int x, int y) {
            count++;
            sumX += x;
            sumY += y;
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
    }
}
