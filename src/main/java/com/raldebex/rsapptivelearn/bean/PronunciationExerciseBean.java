/*
 * Pairs a word with the link to its pre-recorded audio. The constructor sets both strings, setters
 * can replace them, and nothing checks that the link is present.
 */
package com.raldebex.rsapptivelearn.bean;

public class PronunciationExerciseBean {

    private String word, preRecordedAudioLink;

    public PronunciationExerciseBean(String word, String preRecordedAudioLink) {
        this.word = word;
        this.preRecordedAudioLink = preRecordedAudioLink;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPreRecordedAudioLink() {
        return preRecordedAudioLink;
    }

    public void setPreRecordedAudioLink(String preRecordedAudioLink) {
        this.preRecordedAudioLink = preRecordedAudioLink;
    }
}
