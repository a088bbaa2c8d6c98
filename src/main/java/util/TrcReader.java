package util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

/**
 * Reads a trace file as its lines, in file order and without line endings.
 */
public class TrcReader {
	private File TraceFile;

	public TrcReader(File f) {
		TraceFile = f;
	}

	public Vector<String> getTraceData() {
		try {
			// ISO-8859-1 maps every byte to a character, so no byte sequence makes decoding fail.
			// The whole file is held in memory.
			return new Vector<String>(Files.readAllLines(TraceFile.toPath(), StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
