/*
 * Keeps gift unlocks as one boolean preference per group name and the saved sticker groups as one
 * preference list, newest first. getInstance returns the single shared instance; getSavedGroups
 * and saveGroup synchronize on it so that a save's read, add and write is not interleaved with
 * another save.
 */
package store;

import com.bralerix.model.Sticker2;

import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceHelper;

/**
 * The sticker groups the user saved for the keyboard, and the groups unlocked as a gift.
 */
public final class StickerManager {
    private static final StickerManager sInstance = new StickerManager();

    public static StickerManager getInstance() {
        return sInstance;
    }

    public void giftUnlock(String groupName) {
        PreferenceHelper.putBoolean("sticker2_gift_unlocked_" + groupName, true);
    }

    public boolean isUnlocked(String groupName) {
        return PreferenceHelper.getBoolean("sticker2_gift_unlocked_" + groupName, false);
    }

    public synchronized List<Sticker2.StickerGroup> getSavedGroups() {
        List<Sticker2.StickerGroup> groups = PreferenceHelper.getList(Sticker2.StickerGroup.class, "sticker2_saved_groups");
        // When nothing is stored a new empty list is returned, so callers can add to the result.
        return groups == null ? new ArrayList<Sticker2.StickerGroup>() : groups;
    }

    public boolean isSaved(String groupName) {
        for (Sticker2.StickerGroup group : getSavedGroups()) {
            if (group.name != null && group.name.equals(groupName)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the group to the saved ones (once); false when there is nothing to save. */
    public synchronized boolean saveGroup(Sticker2.StickerGroup group) {
        if (group == null || group.name == null || group.stickers == null || group.stickers.isEmpty()) {
            return false;
        }
        List<Sticker2.StickerGroup> groups = getSavedGroups();
        // Groups match by name only, so a second group with an already saved name leaves the list
        // unchanged, yet the method still returns true.
        if (!isSaved(group.name)) {
            // Inserting at index 0 puts the newest save first.
            groups.add(0, group);
            PreferenceHelper.putList(groups, Sticker2.StickerGroup.class, "sticker2_saved_groups");
        }
        return true;
    }
}
