/*
 * Tests for the push-message store singleton against a SQLite helper attached to the shared DAO.
 * Messages built by a helper method are inserted, queried back by trigger condition, replaced when
 * the pub id repeats and deleted by pub id. The helper is attached only when none is set, so every
 * test shares the one on the singleton.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.push.PushMessage;
import app.push.PushMsgDao;
import push.PushDbHelper;

@RunWith(RobolectricTestRunner.class)
public class PushMsgDaoTest {
    private PushMsgDao dao;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        dao = PushMsgDao.getInstance();
        // The DAO is a singleton and may still hold a helper from an earlier test; one is created
        // only when it is missing, so an existing one is never replaced.
        if (dao.dbHelper == null) {
            dao.dbHelper = new PushDbHelper(context);
        }
    }

    /**
     * Sets every field the round trip checks except img2 and img5, which stay null so the
     * read-back can show that unset image columns come back as null.
     */
    private static PushMessage message(int pubId, int trigCondition, String title) {
        PushMessage m = new PushMessage();
        m.pubId = pubId;
        m.trigCondition = trigCondition;
        m.title = title;
        m.img1 = "http://img/1.png";
        m.img3 = "http://img/3.png";
        m.endTime = "2030-01-01";
        m.force = 1;
        return m;
    }

    @Test
    public void messageIsSavedAndReadBack() {
        assertTrue(dao.insert(message(7, 2, "New themes")));

        List<PushMessage> list = dao.getDataByTrigCondition(2);
        assertEquals(1, list.size());
        PushMessage read = list.get(0);
        assertEquals(7, read.pubId);
        assertEquals("New themes", read.title);
        assertEquals("2030-01-01", read.endTime);
        assertEquals(1, read.force);
        assertEquals("http://img/1.png", read.img1);
        assertNull(read.img2);
        assertEquals("http://img/3.png", read.img3);
        assertNull(read.img5);
    }

    @Test
    public void samePubIdIsReplacedAndDeletedOnce() {
        // A null message is refused with false rather than an exception.
        assertFalse(dao.insert(null));
        assertTrue(dao.insert(message(9, 4, "old")));
        // A second insert with pub id 9 replaces the first: the query returns one row, titled new.
        assertTrue(dao.insert(message(9, 4, "new")));
        List<PushMessage> list = dao.getDataByTrigCondition(4);
        assertEquals(1, list.size());
        assertEquals("new", list.get(0).title);

        // Pub id 0 was never inserted, so its delete reports false; 9 deletes once, and deleting
        // it again finds nothing.
        assertFalse(dao.deleteByPubId(0));
        assertTrue(dao.deleteByPubId(9));
        assertFalse(dao.deleteByPubId(9));
        // A query with no matching rows returns null, not an empty list.
        assertNull(dao.getDataByTrigCondition(4));

        // without its SQLite helper the store reports and refuses
        PushDbHelper helper = dao.dbHelper;
        // The helper is restored in finally, so later tests on the shared singleton still have one
        // even if an assertion here fails.
        dao.dbHelper = null;
        try {
            assertFalse(dao.insert(message(10, 4, "none")));
            assertNull(dao.getDataByTrigCondition(4));
        } finally {
            dao.dbHelper = helper;
        }
    }
}
