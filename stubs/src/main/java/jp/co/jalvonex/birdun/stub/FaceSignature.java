// Part of the backend stand-in (BackendStub): face similarity from small grayscale thumbnails, in place of the real face analysis.
package jp.co.jalvonex.birdun.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class FaceSignature {
    private FaceSignature() {
    }

    /**
     * Decodes a JPEG or PNG and averages its grayscale into size x size cells, row by row, each
     * 0..255.
     */
    static int[] of(byte[] image, int size) throws IOException {
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(image));
        if (decoded == null) {
            throw new IOException("not a readable image");
        }
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        long[] sums = new long[size * size];
        int[] counts = new int[size * size];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = decoded.getRGB(x, y);
                int gray = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                int cell = (y * size / height) * size + x * size / width;
                sums[cell] += gray;
                counts[cell]++;
            }
        }
        int[] signature = new int[size * size];
        for (int i = 0; i < signature.length; i++) {
            // An image smaller than the grid leaves some cells empty; they count as mid gray.
            signature[i] = counts[i] == 0 ? 128 : (int) (sums[i] / counts[i]);
        }
        return signature;
    }

    /** Two hex digits a cell, as in celebrities.tsv. */
    static int[] fromHex(String hex) {
        int[] signature = new int[hex.length() / 2];
        for (int i = 0; i < signature.length; i++) {
            signature[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return signature;
    }

    /**
     * 100 minus half the mean absolute difference, to one decimal, at least 0: the same image
     * gives 100, a mean difference of 40 gives 80.
     */
    static double similarity(int[] a, int[] b) {
        long total = 0;
        for (int i = 0; i < a.length; i++) {
            total += Math.abs(a[i] - b[i]);
        }
        double meanDifference = (double) total / a.length;
        return Math.max(0, Math.round((100 - meanDifference / 2) * 10) / 10.0);
    }
}
