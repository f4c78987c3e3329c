package pl.wellafen.gyro;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs the game from MainActivity on a 720 x 1280 phone and follows the script named by
 * -Dplay=FILE, one command a line (see the README). Run with: mvn -q test -Dtest=Play -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Play {
	@Test
	public void play() throws Exception {
		String file = System.getProperty("play");
		List<String> lines = file == null || file.isEmpty() || file.equals("${play}") ? List.of("wait 3", "screen")
				: Files.readAllLines(Paths.get(file));
		Driver d = new Driver(System.out);
		d.report("start");
		int n = 0;
		for (String line : lines) {
			n++;
			if (line.isBlank() || line.trim().startsWith("#"))
				continue;
			if (!d.run(line))
				System.out.println("line " + n + " cannot be read: " + line);
			d.report(line.trim());
		}
	}
}
