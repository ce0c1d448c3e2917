/*
 * Round-trips objects through FileManager's storage. A HashMap comes back equal, and an instance
 * of the test's own Serializable class is written but refused with InvalidClassException on read.
 * A plain Object makes writeToFile throw NotSerializableException to the caller.
 */
package com.calvotra.fishin2go.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.HashMap;

/** Objects kept in the shared storage folder. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
	static class Note implements Serializable {
	}

	@Test
	public void valuesComeBackOtherClassesAreRefusedAndFailuresReachTheCaller() throws Exception {
		HashMap<String, Integer> weights = new HashMap<String, Integer>();
		weights.put("bass", 3);
		FileManager.writeToFile("weights", weights);
		assertEquals(weights, FileManager.readFromFile("weights"));

		// Note is Serializable, so this write succeeds and the refusal comes only from
		// readFromFile.
		FileManager.writeToFile("note", new Note());
		try {
			FileManager.readFromFile("note");
			fail();
		} catch (InvalidClassException expected) {
		}
		try {
			FileManager.writeToFile("object", new Object());
			fail();
		} catch (NotSerializableException expected) {
		}
	}
}
