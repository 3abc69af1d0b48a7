package com.melvolio.makhraj.model;

/**
 * One word of a lesson JSON: its text and the seconds (as strings) where it starts and ends in
 * the lesson's audio.
 */
public class Word {
    private String id;
    private String title;
    private String timeStart;
    private String timeEnd;

    public Word(String id, String word, String timeStart, String timeEnd) {
        this.id = id;
        this.title = word;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }
}
