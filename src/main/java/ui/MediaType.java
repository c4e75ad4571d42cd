/*
 * The kind of media a list player is bound to: an audio source (a radio channel, an audio
 * article) or a video.
 */
package ui;

public enum MediaType {
    audio,
    video
}
