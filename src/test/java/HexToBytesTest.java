/*
 * Checks that hexToBytes turns each pair of hex digits, in either case, into one byte, with ff
 * becoming the negative byte -1.
 */
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class HexToBytesTest {

    @Test
    public void turnsHexOfEitherCaseIntoBytes() {
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff, 0x7B, 0x00}, CaptainFloat.hexToBytes("0aFf7b00"));
    }
}
