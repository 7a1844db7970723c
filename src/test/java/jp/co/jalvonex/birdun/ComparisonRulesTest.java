/*
 * Robolectric tests of two rules. Comparison.getGrade maps a similarity to a letter grade whose
 * band starts at its lower bound, with null grading D.
 * ShareHandler.shouldRequestComparisonResultShare is true for counts 3, 8, 13 and 18 and false for
 * the other counts tried.
 */
package jp.co.jalvonex.birdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.co.jalvonex.birdun.model.Comparison;
import jp.co.jalvonex.birdun.util.ShareHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the comparison result rests on (grade bands, share-prompt counts). */
@RunWith(RobolectricTestRunner.class)
public class ComparisonRulesTest {
    private static String grade(Double similarity) {
        // Only the similarity argument is given; the other four are null.
        return new Comparison(null, null, null, null, similarity).getGrade();
    }

    @Test
    public void gradeBandsStartAtTheirLowerBound() {
        assertEquals("D", grade(null));
        // 69.9 sits just below 70, so it stays D+, while 70.0 starts C-; 99.0 and 99.5 likewise
        // start S- and S.
        assertEquals("D+", grade(69.9));
        assertEquals("C-", grade(70.0));
        assertEquals("C", grade(75.0));
        assertEquals("B-", grade(80.0));
        assertEquals("B+", grade(89.9));
        assertEquals("A-", grade(90.0));
        assertEquals("A+", grade(98.9));
        assertEquals("S-", grade(99.0));
        assertEquals("S", grade(99.5));
        assertEquals("S+", grade(100.0));
    }

    @Test
    public void sharePromptFallsOnCountsThreeEightThirteen() {
        ShareHandler shareHandler = new ShareHandler();
        // Each count that is true here is 3 more than a multiple of 5.
        for (long count : new long[] {3, 8, 13, 18}) {
            assertTrue("count " + count, shareHandler.shouldRequestComparisonResultShare(count));
        }
        for (long count : new long[] {0, 1, 2, 4, 5, 7, 9, 10, 12}) {
            assertFalse("count " + count, shareHandler.shouldRequestComparisonResultShare(count));
        }
    }
}
