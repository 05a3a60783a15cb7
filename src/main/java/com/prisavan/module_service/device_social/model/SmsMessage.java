/*
 * A mutable bean with a getter and setter per field and no validation. As a Serializable it uses
 * the default serialized form of these six fields, so changing them changes the form that stored
 * lists were written in.
 */
package com.prisavan.module_service.device_social.model;

import java.io.Serializable;

/**
 * A received SMS as SmsCenter keeps it: the inbox row id, the sender's number and contact name,
 * the time and body, and whether it was already forwarded to the watch. Stored as a serialized
 * list by NSharedPreferences.
 */
public class SmsMessage implements Serializable {
    private String id;
    private String number;
    private String name;
    private long time;
    private String content;
    /**
     * False for a newly created message until something marks it forwarded.
     */
    private boolean sent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    @Override
    public String toString() {
        // Includes the number and the full body, so logging this object writes message content to
        // the log.
        return "SmsMessage{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", sent=" + sent +
                '}';
    }
}
