package adnetwork;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad network's service: it answers an interstitial request for an app id and
 * signature with its campaign (campaign.properties): the animation number, the link, and the
 * creative image in Base64. An empty app id gets no ad.
 */
public class AdNetwork {

	public static JSONObject requestInterstitial(String appId, String signature, String storeName) {
		if (appId == null || appId.isEmpty()) {
			return null;
		}
		try (InputStream in = AdNetwork.class.getResourceAsStream("campaign.properties")) {
			Properties campaign = new Properties();
			campaign.load(in);
			JSONObject ad = new JSONObject();
			ad.put("animation", Integer.parseInt(campaign.getProperty("animation")));
			ad.put("link", campaign.getProperty("link"));
			ad.put("image", Base64.encodeToString(read(campaign.getProperty("image")), Base64.NO_WRAP));
			return ad;
		} catch (IOException | JSONException e) {
			return null;
		}
	}

	private static byte[] read(String name) throws IOException {
		try (InputStream in = AdNetwork.class.getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}
}
