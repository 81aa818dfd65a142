// Stand-in for the app's server (https://api.service.example/v1/): the placeholder images it serves.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Builds a small solid-colour PNG whose colour follows from the image name. */
final class PlaceholderPng {

    private static final int SIZE = 64;

    private PlaceholderPng() {
    }

    static byte[] forName(String name) {
        // A pastel colour picked from the name, so one name always gets the same colour.
        int hash = name.hashCode();
        int red = 128 + ((hash >>> 16) & 0x7f);
        int green = 128 + ((hash >>> 8) & 0x7f);
        int blue = 128 + (hash & 0x7f);

        byte[] raw = new byte[SIZE * (1 + SIZE * 3)];
        int pos = 0;
        for (int y = 0; y < SIZE; y++) {
            raw[pos++] = 0; // filter: none
            for (int x = 0; x < SIZE; x++) {
                raw[pos++] = (byte) red;
                raw[pos++] = (byte) green;
                raw[pos++] = (byte) blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, SIZE);
        putInt(header, 4, SIZE);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        out.write(crcBytes, 0, 4);
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }
}
