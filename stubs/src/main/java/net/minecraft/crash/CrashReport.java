// Stand-in for Minecraft 1.7.10's CrashReport: a description and the throwable that caused the crash.
package net.minecraft.crash;

public class CrashReport {

    private final String field_71513_a;
    private final Throwable field_71511_b;

    public CrashReport(String description, Throwable cause) {
        this.field_71513_a = description;
        this.field_71511_b = cause;
    }

    public static CrashReport func_85055_a(Throwable cause, String description) {
        return new CrashReport(description, cause);
    }

    public String func_71501_a() {
        return field_71513_a;
    }

    public Throwable func_71505_b() {
        return field_71511_b;
    }
}
