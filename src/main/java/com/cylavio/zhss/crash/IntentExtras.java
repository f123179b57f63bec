/*
 * Intent extra keys implemented by BugReportActivity, which reads EXTRA_STACKTRACE from its
 * launching intent.
 */
package com.cylavio.zhss.crash;

public interface IntentExtras {
    final String EXTRA_FILE_PATH = "fbreader.filePath";
    final String EXTRA_MESSAGE = "fbreader.message";
    final String EXTRA_STACKTRACE = "fbreader.stacktrace";
}
