/*
 * Robolectric tests of CelebrityRepository on a freshly reset database. They check that
 * insertOrUpdate keeps one row per id and overwrites it only with a strictly higher similarity, or
 * when the stored similarity is null, with every save and lookup run through offMain.
 */
package jp.co.jalvonex.birdun;

import static jp.co.jalvonex.birdun.TestApp.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import jp.co.jalvonex.birdun.data.Category;
import jp.co.jalvonex.birdun.data.Celebrity;
import jp.co.jalvonex.birdun.data.Gender;
import jp.co.jalvonex.birdun.io.CelebrityRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the look-alike collection in Room. */
@RunWith(RobolectricTestRunner.class)
public class CelebrityRepositoryTest {
    private CelebrityRepository repository;

    @Before
    public void emptyCollection() throws Exception {
        CelebListTest.freshDatabase();
        repository = new CelebrityRepository(RuntimeEnvironment.getApplication());
    }

    /**
     * Every test row uses the id p1, so successive saves compete for the same row.
     */
    private static Celebrity person(String name, Float similarity) {
        return new Celebrity("p1", Gender.FEMALE, Category.IDOL, null, name, similarity);
    }

    private Celebrity saveAndFind(Celebrity celebrity) {
        return offMain(() -> {
            repository.insertOrUpdate(celebrity);
            return repository.findById("p1");
        });
    }

    @Test
    public void aMissingRowIsNull() {
        assertNull(offMain(() -> repository.findById("nobody")));
    }

    @Test
    public void insertOrUpdateKeepsTheHigherSimilarity() {
        // An equal similarity does not count as higher: 0.8 after 0.8 keeps first, only 0.9
        // replaces it, and the count stays 1 throughout.
        assertEquals(person("first", 0.8f), saveAndFind(person("first", 0.8f)));
        assertEquals(person("first", 0.8f), saveAndFind(person("lower", 0.7f)));
        assertEquals(person("first", 0.8f), saveAndFind(person("equal", 0.8f)));
        assertEquals(person("higher", 0.9f), saveAndFind(person("higher", 0.9f)));
        assertEquals(1, (int) offMain(() -> repository.getCount()));
    }

    @Test
    public void aStoredRowWithoutSimilarityIsAlwaysReplaced() {
        saveAndFind(person("unknown", null));
        // When the stored similarity is null, the row is replaced, here by another row whose
        // similarity is also null.
        assertEquals(person("later", null), saveAndFind(person("later", null)));
    }
}
