/*
 * Runs "adb shell ulimit -n" as an external process and copies each line of its standard output to
 * System.out. Only standard output is read, and any exception is swallowed; the finally block
 * flushes the writer, closes the reader and destroys the process.
 */
package com.galrafen.yun.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FDUtils {

    public static void dumpFdLimit() {
        InputStream pidof_Output = null;

        String pidof_Cmd = "adb shell";
        String fdLimit_Cmd = "ulimit -n";

        BufferedReader pidof_bBufferedReader = null;
        BufferedWriter bufferedWriter = null;
        Process process = null;
        try {
            // With the array form, no shell parses the command and the first element is the
            // program name, so each word of "adb shell" is passed as its own element.
            process = Runtime.getRuntime().exec(new String[]{"adb", "shell", fdLimit_Cmd});
            pidof_Output = process.getInputStream();
            pidof_bBufferedReader = new BufferedReader(new InputStreamReader(pidof_Output));
            // System.out is only wrapped here and is never closed, only flushed, so it stays
            // usable afterwards.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(System.out));
            String line = null;
            // Reads until the process closes its output; each line is written with "\r\n" and
            // flushed right away.
            while ((line = pidof_bBufferedReader.readLine()) != null) {
                bufferedWriter.write(line);
                bufferedWriter.write("\r\n");
                bufferedWriter.flush();
            }
        } catch (Exception e) {
            String message = e.getMessage();
        } finally {
            // Flushing instead of closing leaves System.out open.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.flush();
                } catch (
                        IOException e) {
                }
            }
            if (pidof_bBufferedReader != null) {
                try {
                    pidof_bBufferedReader.close();
                } catch (IOException e) {
                }
            }
            if (process != null) {
                // Ends the process if it is still running after its output has been read.
                process.destroy();
            }
        }
    }
}
