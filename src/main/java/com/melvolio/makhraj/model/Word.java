package com.melvolio.makhraj.model;

/**
 * One word of a lesson JSON: its text and the seconds (as strings) where it starts and ends in
 * the lesson's audio. The readers use getTitle for the text, getMeaning for the start and
 * getAudio for the end.
 */
public class Word {
    private String id;
    private String title;
    private String meaning;
    private String audio;

    public Word(String id, String word, String timeStart, String timeEnd) {
        this.id = id;
        this.title = word;
        this.meaning = timeStart;
        this.audio = timeEnd;
    }

    public String getTitle() {
        return title;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getAudio() {
        return audio;
    }
}
