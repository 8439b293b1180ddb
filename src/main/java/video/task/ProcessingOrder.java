package video.task;

/**
 * Order in which queued image loads run: FIFO takes the oldest request first, LIFO the newest
 * (useful in scrolling lists, where the latest request is the one on screen).
 */
public enum ProcessingOrder {
    FIFO,
    LIFO
}
