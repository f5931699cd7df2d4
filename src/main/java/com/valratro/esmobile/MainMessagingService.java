/*
 * Receives Firebase push messages and tokens, sending Intercom pushes to the Intercom client and
 * leaving all other messages to the Firebase base class.
 */
package com.valratro.esmobile;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

public class MainMessagingService extends FirebaseMessagingService {

	private final IntercomPushClient intercomPushClient = new IntercomPushClient();

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Map<String, String> data = remoteMessage.getData();
		if (intercomPushClient.isIntercomPush(data)) {
			intercomPushClient.handlePush(getApplication(), data);
		} else {
			super.onMessageReceived(remoteMessage);
		}
	}

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		// Each new token is also registered with Intercom so that Intercom can keep delivering
		// pushes to this device.
		intercomPushClient.sendTokenToIntercom(getApplication(), token);
	}
}
