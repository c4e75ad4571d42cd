/*
 * What a shared player is playing: audio (a radio programme, an audio article) or video.
 */
package ui;

public enum PlayerType {
    audio,
    video
}
