package com.raldebex.rsapptivelearn.bean;

/**
 * One track of an audio book: its name, its path inside the book folder and its duration text.
 */
public class Audio {
    private final String audioName;
    private final String audioLink;
    private final String audioDuration;

    public Audio(String audioName, String audioLink, String audioDuration) {
        this.audioName = audioName;
        this.audioLink = audioLink;
        this.audioDuration = audioDuration;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioLink() {
        return audioLink;
    }

    public String getAudioDuration() {
        return audioDuration;
    }
}
