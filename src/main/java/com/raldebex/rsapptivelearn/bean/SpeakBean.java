package com.raldebex.rsapptivelearn.bean;

import java.util.List;

/**
 * Speak part of one conversation set: its situations and the text to speak.
 */
public class SpeakBean {
    private List<String> situationList;
    private String speakText;

    public List<String> getSituationList() {
        return situationList;
    }

    public void setSituationList(List<String> situationList) {
        this.situationList = situationList;
    }

    public String getSpeakText() {
        return speakText;
    }

    public void setSpeakText(String speakText) {
        this.speakText = speakText;
    }
}
