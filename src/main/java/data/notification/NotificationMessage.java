package data.notification;

/**
 * A posted notification as it goes to the band: the posting app, the notification's title and its
 * text.
 */
public class NotificationMessage {
    public String packageName;
    public String tag;
    public int id;
    public String title;
    public String text;

    public NotificationMessage(String packageName, String tag, int id, String title, String text) {
        this.packageName = packageName;
        this.tag = tag;
        this.id = id;
        this.title = title;
        this.text = text;
    }
}
