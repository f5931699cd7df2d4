/*
 * Robolectric tests for the Firebase messaging service, judged only by log lines under the
 * Intercom tag. Intercom is never initialised here, so any message that reaches it is logged as
 * rejected. A plain data message must log nothing under that tag. A message marked for the
 * Intercom SDK and a new token must each log a rejection. The manifest must also route the
 * messaging event intent to this service.
 */
package com.valratro.esmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.logger.LumberMill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMessagingServiceTest {

	private final MainMessagingService service = Robolectric.buildService(MainMessagingService.class).create().get();

	private String intercomLogs() {
		return ShadowLog.getLogsForTag("Intercom").toString();
	}

	@Test
	public void onlyIntercomPushesReachIntercom() {
		// Verbose level lets Intercom's rejection lines reach ShadowLog, and setting it first
		// makes the empty check meaningful.
		LumberMill.setLogLevel(Log.VERBOSE);
		service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "hi").build());
		// "[]" is the empty log list, meaning the plain message never reached Intercom.
		assertEquals("[]", intercomLogs());
		service.onMessageReceived(new RemoteMessage.Builder("app").addData("receiver", "intercom_sdk")
				.addData("intercom_push_type", "notification").build());
		assertTrue(intercomLogs().contains("Push not handled because Intercom is not initialised"));
	}

	@Test
	public void newTokenGoesToIntercom() {
		service.onNewToken("token");
		assertTrue(intercomLogs().contains("Token not sent because Intercom is not initialised"));
	}

	@Test
	public void messagingEventResolvesToService() {
		Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
		// The lookup resolves against the app's manifest, so this checks the declared intent
		// filter.
		assertEquals(MainMessagingService.class.getName(),
				service.getPackageManager().resolveService(intent, 0).serviceInfo.name);
	}
}
