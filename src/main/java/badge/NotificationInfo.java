package badge;

/**
 * Badge count of one package, as MyServiceNotification keeps it and saves it under "count_noti".
 */
public class NotificationInfo {
    public String packageName;
    public int count;

    public NotificationInfo(String packageName, int count) {
        this.packageName = packageName;
        this.count = count;
    }
}
