package game.jni;

import com.brirabex.cocos2dx.IdManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library (libgame) on its one call that answers the Java side:
 * the module ids that the game holds, read from game_ids.properties beside this file. The other
 * native methods of the game's classes return their defaults under Robolectric.
 */
@Implements(IdManager.class)
public class ShadowIdManager {
	private static final Properties ids = new Properties();

	static {
		try (InputStream in = ShadowIdManager.class.getResourceAsStream("game_ids.properties")) {
			ids.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Implementation
	protected static String getModuleFunctionID(int idIndex, String def) {
		return ids.getProperty(Integer.toString(idIndex), def);
	}
}
