/*
 * Wraps the celebrity DAO from BirdunDatabase, mostly by delegation. Its one piece of logic is
 * insertOrUpdate, which keeps the highest similarity seen for each id. The DAO calls return their
 * results directly, so they run on the caller's thread.
 */
package jp.co.jalvonex.birdun.io

import android.content.Context
import jp.co.jalvonex.birdun.data.Celebrity
import jp.co.jalvonex.birdun.database.BirdunDatabase
import jp.co.jalvonex.birdun.database.CelebrityDao

class CelebrityRepository(context: Context) {
    private val dao: CelebrityDao = BirdunDatabase.get(context).celebrityDao()

    fun getCount(): Int {
        return dao.getCount()
    }

    fun getAll(): List<Celebrity> {
        return dao.getAll()
    }

    fun findById(id: String): Celebrity? {
        return dao.findById(id)
    }

    // An existing entry is replaced only if it has no similarity yet or the new one is higher.
    fun insertOrUpdate(newCelebrity: Celebrity) {
        val celebrity = findById(newCelebrity.id)
        if (celebrity == null) {
            insert(newCelebrity)
            return
        } else {
            newCelebrity.similarity.let {
                if (celebrity.similarity == null) {
                    update(newCelebrity)
                } else {
                    // Here the stored similarity is non-null. With 0.6 stored, a new 0.8 replaces
                    // the row, while 0.6, 0.5 or null leave it unchanged.
                    if (it != null && it > celebrity.similarity)
                        update(newCelebrity)
                }
            }
        }
    }

    private fun insert(celebrity: Celebrity) {
        dao.insert(celebrity)
    }

    private fun update(celebrity: Celebrity) {
        dao.update(celebrity)
    }

    fun delete(celebrity: Celebrity) {
        // Only the id of the argument is used, so the other fields need not match the stored row.
        dao.delete(celebrity.id)
    }


    fun deleteAll() {
        dao.deleteAll()
    }
}
