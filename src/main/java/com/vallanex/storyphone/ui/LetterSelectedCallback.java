/*
 * Notified with the letter string the side bar is currently touching.
 */
package com.vallanex.storyphone.ui;

public interface LetterSelectedCallback {
    void onLetterSelected(String letter);
}
