package app.push;

/**
 * One push message as stored in the "push_msg_data" table by PushMsgDao.
 */
public final class PushMessage {
    /**
     * Unset int fields read 0 and unset string fields read null; nothing in this class checks
     * their values.
     */
    public int pubId;
    public int msgType;
    public int trigCondition;
    public String trigConditionExtra;
    public int preConditionKB;
    public int preConditionNetwork;
    public String startTime;
    public String endTime;
    public int trigDelay;
    public String title;
    public String subTitle;
    public String icon;
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public int remindShock;
    public int remindRing;
    public int force;
    public String notiIntent;
}
