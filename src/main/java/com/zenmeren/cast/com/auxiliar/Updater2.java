/*
 * Installs an APK fetched from a fixed remote URL through a PackageInstaller session, then reports
 * the result in a toast. install creates and opens a full-install session, streams the package in
 * with addApkToInstallSession, and commits it with a PendingIntent aimed back at this activity
 * carrying PACKAGE_INSTALLED_ACTION. The installer then delivers its status to onNewIntent, which
 * either starts the confirmation screen the system asks for or shows success or failure. Any
 * failure before the commit abandons the session so it does not stay open.
 */
package com.zenmeren.cast.com.auxiliar;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.widget.Toast;

import com.zenmeren.cast.com.webview.BrowserActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class Updater2 extends BrowserActivity {

    /**
     * This action marks intents coming back from the installer, so onNewIntent ignores any other
     * intent.
     */
    private static final String PACKAGE_INSTALLED_ACTION =
            "com.zenmeren.cast.com.SESSION_API_PACKAGE_INSTALLED";


    /**
     * Adds the "APK" file to a PackageInstaller session.
     *
     * @param session An install session we add "APK" file to.
     * @throws IOException if something goes wrong while reading or writing stream data.
     */
    private void addApkToInstallSession(PackageInstaller.Session session)
            throws IOException {
        // A length of -1 tells the session the size is unknown. The stream is then copied in 16 KB
        // chunks until read returns -1.
        try (OutputStream packageInSession = session.openWrite("package", 0, -1);
             InputStream is = new URL("https://downloads.example/ZenmeRen_5.1.1_Beta.apk").openStream()) {
            byte[] buffer = new byte[16384];
            int n;
            while ((n = is.read(buffer)) >= 0) {
                packageInSession.write(buffer, 0, n);
            }
        }
    }

    public void install() {
        PackageInstaller.Session session = null;
        try {
            PackageInstaller packageInstaller = getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            int sessionId = packageInstaller.createSession(params);
            session = packageInstaller.openSession(sessionId);
            addApkToInstallSession(session);
            // Create an install status receiver.
            Intent intent = new Intent(this, Updater2.class);
            intent.setAction(PACKAGE_INSTALLED_ACTION);
            // The status arrives as an intent to this activity class, so it reaches onNewIntent
            // when the activity is already running.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            IntentSender statusReceiver = pendingIntent.getIntentSender();
            // Commit the session (this actually installs it.)
            session.commit(statusReceiver);
        } catch (IOException e) {
            // A read or write failure abandons the session and is rethrown as an unchecked
            // exception with the cause attached.
            if (session != null) {
                session.abandon();
            }
            throw new RuntimeException("Couldn't install package", e);
        } catch (RuntimeException e) {
            // Other runtime failures also abandon the session, then propagate unchanged.
            if (session != null) {
                session.abandon();
            }
            throw e;
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (PACKAGE_INSTALLED_ACTION.equals(intent.getAction())) {
            int status = extras.getInt(PackageInstaller.EXTRA_STATUS);
            String message = extras.getString(PackageInstaller.EXTRA_STATUS_MESSAGE);
            String statusStr;
            switch (status) {
                // This is not a final result. The system supplies a confirmation intent in
                // EXTRA_INTENT that has to be started, and a later callback brings the final
                // status.
                case PackageInstaller.STATUS_PENDING_USER_ACTION:
                    // The user has to confirm the install.
                    Intent confirmIntent = (Intent) extras.get(Intent.EXTRA_INTENT);
                    startActivity(confirmIntent);
                    return;
                case PackageInstaller.STATUS_SUCCESS:
                    statusStr = "Instalación completa";
                    break;
                case PackageInstaller.STATUS_FAILURE:
                case PackageInstaller.STATUS_FAILURE_ABORTED:
                case PackageInstaller.STATUS_FAILURE_BLOCKED:
                case PackageInstaller.STATUS_FAILURE_CONFLICT:
                case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                case PackageInstaller.STATUS_FAILURE_INVALID:
                case PackageInstaller.STATUS_FAILURE_STORAGE:
                    // All failure codes share one message that includes the numeric status and the
                    // installer's own text.
                    statusStr = "Instalación fallida " + status + ", " + message;
                    break;
                default:
                    statusStr = "Desconocido el estado de la instalación " + status;
                    break;
            }
            Toast.makeText(this, statusStr, Toast.LENGTH_SHORT).show();
        }
    }
}
