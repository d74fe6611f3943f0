/*
 * Two field-name lists; the extended one adds displayTime to the base three.
 */
package app.sensor;

public final class ReportFields {
    public static final String[] baseFields = {"displayID", "worksID", "worksName"};
    public static final String[] extendedFields = {"displayID", "worksID", "worksName", "displayTime"};
}
