// Stand-in for Minecraft 1.7.10's ReportedException: an unchecked exception carrying a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException {

    private final CrashReport field_71576_a;

    public ReportedException(CrashReport report) {
        this.field_71576_a = report;
    }

    public CrashReport func_71575_a() {
        return field_71576_a;
    }

    public Throwable getCause() {
        return field_71576_a.func_71505_b();
    }

    public String getMessage() {
        return field_71576_a.func_71501_a();
    }
}
