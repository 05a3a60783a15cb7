/*
 * Carries one notification as a serializable bean with a setter for each field. equals and
 * hashCode use the same four fields, so a hash set or map treats a resent copy with a new id, time
 * or try count as the same message.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.io.Serializable;
import java.util.Objects;

/**
 * A notification pushed to the watch: kind (SocialType value), title, text, time in ms, the
 * caller's number for calls, the source app, and whether the watch may offer a quick reply.
 * Two messages are equal when their kind, title, text and number are; id, time and the try count
 * of the sender are left out.
 */
public class SocialMessage implements Serializable {
    /**
     * The explicit serialVersionUID stops Java serialization from deriving one from the class
     * shape, so adding or removing fields without changing it still lets earlier serialized
     * messages load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id is left out of equals and hashCode, so two messages with different ids can still be
     * equal.
     */
    private int id;
    private int type;
    private String title;
    private String content;
    private long time;
    private String phone;
    private String packageName;
    private boolean canReply;
    /**
     * Because tryCount is not hashed, raising it while the message sits in a hash set does not
     * move it to another bucket.
     */
    private int tryCount;

    public SocialMessage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public int getTryCount() {
        return tryCount;
    }

    public void setTryCount(int tryCount) {
        this.tryCount = tryCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses, and it is false for null, so equals(null) returns
        // false.
        if (!(o instanceof SocialMessage)) return false;
        SocialMessage that = (SocialMessage) o;
        // title, content and phone go through Objects.equals, so two nulls count as equal, e.g.
        // two calls of the same kind with no title, no content and the same number match.
        return type == that.type &&
                Objects.equals(title, that.title) &&
                Objects.equals(content, that.content) &&
                Objects.equals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps equal messages in the same
        // hash bucket; a field added to one must be added to the other.
        return Objects.hash(type, title, content, phone);
    }

    @Override
    public String toString() {
        return "SocialMessage{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", phone='" + phone + '\'' +
                ", packageName='" + packageName + '\'' +
                ", canReply=" + canReply +
                ", tryCount=" + tryCount +
                '}';
    }
}
