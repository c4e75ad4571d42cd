/*
 * Makes a QR code picture of a text (e.g. the app's download link with the user's invite code),
 * optionally with the app's logo in the middle. The code is encoded here, without a barcode
 * library: byte mode, error correction level M (the logo covers well under the 15% that level
 * repairs), versions 1 to 10 (texts up to 213 bytes), the mask with the lowest penalty. The
 * picture is 480 x 480 pixels with a four-module white margin. Returns null for an empty or too
 * long text.
 */
package helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public final class QrCodeHelper {

    private static final int SIZE = 480;
    private static final int QUIET = 4;

    /** Level M: EC codewords per block, blocks of group 1, data per block, blocks of group 2, data per block. */
    private static final int[][] BLOCKS_M = {
            {},
            {10, 1, 16, 0, 0},
            {16, 1, 28, 0, 0},
            {26, 1, 44, 0, 0},
            {18, 2, 32, 0, 0},
            {24, 2, 43, 0, 0},
            {16, 4, 27, 0, 0},
            {18, 4, 31, 0, 0},
            {22, 2, 38, 2, 39},
            {22, 3, 36, 2, 37},
            {26, 4, 43, 1, 44},
    };

    private static final int[][] ALIGNMENT = {
            {}, {}, {6, 18}, {6, 22}, {6, 26}, {6, 30}, {6, 34},
            {6, 22, 38}, {6, 24, 42}, {6, 26, 46}, {6, 28, 50},
    };

    private static final int[] EXP = new int[512];
    private static final int[] LOG = new int[256];

    static {
        int x = 1;
        for (int i = 0; i < 255; i++) {
            EXP[i] = x;
            LOG[x] = i;
            x <<= 1;
            if (x >= 256) {
                x ^= 0x11D;
            }
        }
        for (int i = 255; i < 512; i++) {
            EXP[i] = EXP[i - 255];
        }
    }

    private QrCodeHelper() {
    }

    public static Bitmap createQrCode(Context context, String text, Bitmap logo) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        boolean[][] modules = encode(text.getBytes(StandardCharsets.UTF_8));
        if (modules == null) {
            return null;
        }
        int count = modules.length;
        int total = count + 2 * QUIET;
        float cell = SIZE / (float) total;
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint dark = new Paint();
        dark.setColor(Color.BLACK);
        for (int y = 0; y < count; y++) {
            for (int x = 0; x < count; x++) {
                if (modules[y][x]) {
                    float left = (x + QUIET) * cell;
                    float top = (y + QUIET) * cell;
                    canvas.drawRect(left, top, left + cell + 0.5f, top + cell + 0.5f, dark);
                }
            }
        }
        if (logo != null && !logo.isRecycled()) {
            int side = SIZE / 5;
            int left = (SIZE - side) / 2;
            Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
            white.setColor(Color.WHITE);
            int pad = side / 12;
            canvas.drawRoundRect(new RectF(left - pad, left - pad, left + side + pad, left + side + pad), pad, pad, white);
            canvas.drawBitmap(logo, null, new Rect(left, left, left + side, left + side), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bitmap;
    }

    // ------------------------------------------------------------------ encoding

    private static boolean[][] encode(byte[] data) {
        int version = 0;
        for (int v = 1; v <= 10; v++) {
            int capacityBits = dataCodewords(v) * 8;
            int needed = 4 + (v < 10 ? 8 : 16) + data.length * 8;
            if (needed <= capacityBits) {
                version = v;
                break;
            }
        }
        if (version == 0) {
            return null;
        }
        byte[] codewords = addErrorCorrection(version, dataBits(version, data));
        int size = 17 + 4 * version;
        boolean[][] best = null;
        int bestPenalty = Integer.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            boolean[][] modules = new boolean[size][size];
            boolean[][] function = new boolean[size][size];
            drawFunctionPatterns(version, modules, function);
            placeData(codewords, modules, function, mask);
            drawFormat(mask, modules);
            int penalty = penalty(modules);
            if (penalty < bestPenalty) {
                bestPenalty = penalty;
                best = modules;
            }
        }
        return best;
    }

    private static int dataCodewords(int version) {
        int[] b = BLOCKS_M[version];
        return b[1] * b[2] + b[3] * b[4];
    }

    private static byte[] dataBits(int version, byte[] data) {
        int capacity = dataCodewords(version);
        BitBuffer bits = new BitBuffer();
        bits.append(0b0100, 4);
        bits.append(data.length, version < 10 ? 8 : 16);
        for (byte b : data) {
            bits.append(b & 0xFF, 8);
        }
        int capacityBits = capacity * 8;
        bits.append(0, Math.min(4, capacityBits - bits.length));
        bits.append(0, (8 - bits.length % 8) % 8);
        byte[] result = new byte[capacity];
        int filled = bits.length / 8;
        for (int i = 0; i < filled; i++) {
            int value = 0;
            for (int j = 0; j < 8; j++) {
                value = (value << 1) | (bits.get(i * 8 + j) ? 1 : 0);
            }
            result[i] = (byte) value;
        }
        for (int i = filled, pad = 0; i < capacity; i++, pad++) {
            result[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);
        }
        return result;
    }

    private static byte[] addErrorCorrection(int version, byte[] data) {
        int[] b = BLOCKS_M[version];
        int ecLength = b[0];
        int blockCount = b[1] + b[3];
        byte[][] dataBlocks = new byte[blockCount][];
        byte[][] ecBlocks = new byte[blockCount][];
        int[] generator = generator(ecLength);
        int offset = 0;
        for (int i = 0; i < blockCount; i++) {
            int length = i < b[1] ? b[2] : b[4];
            dataBlocks[i] = new byte[length];
            System.arraycopy(data, offset, dataBlocks[i], 0, length);
            offset += length;
            ecBlocks[i] = remainder(dataBlocks[i], generator, ecLength);
        }
        int total = data.length + ecLength * blockCount;
        byte[] result = new byte[total];
        int k = 0;
        int maxData = Math.max(b[2], b[4]);
        for (int i = 0; i < maxData; i++) {
            for (int j = 0; j < blockCount; j++) {
                if (i < dataBlocks[j].length) {
                    result[k++] = dataBlocks[j][i];
                }
            }
        }
        for (int i = 0; i < ecLength; i++) {
            for (int j = 0; j < blockCount; j++) {
                result[k++] = ecBlocks[j][i];
            }
        }
        return result;
    }

    /** Coefficients (highest power first, leading 1 left out) of prod (x - a^i), i < degree. */
    private static int[] generator(int degree) {
        int[] poly = new int[degree];
        poly[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                poly[j] = multiply(poly[j], root);
                if (j + 1 < degree) {
                    poly[j] ^= poly[j + 1];
                }
            }
            root = multiply(root, 0x02);
        }
        return poly;
    }

    private static byte[] remainder(byte[] data, int[] generator, int degree) {
        int[] result = new int[degree];
        for (byte b : data) {
            int factor = (b & 0xFF) ^ result[0];
            System.arraycopy(result, 1, result, 0, degree - 1);
            result[degree - 1] = 0;
            for (int i = 0; i < degree; i++) {
                result[i] ^= multiply(generator[i], factor);
            }
        }
        byte[] out = new byte[degree];
        for (int i = 0; i < degree; i++) {
            out[i] = (byte) result[i];
        }
        return out;
    }

    private static int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return EXP[LOG[a] + LOG[b]];
    }

    // ------------------------------------------------------------------ layout

    private static void set(boolean[][] modules, boolean[][] function, int x, int y, boolean dark) {
        modules[y][x] = dark;
        function[y][x] = true;
    }

    private static void drawFunctionPatterns(int version, boolean[][] modules, boolean[][] function) {
        int size = modules.length;
        for (int i = 0; i < size; i++) {
            set(modules, function, 6, i, i % 2 == 0);
            set(modules, function, i, 6, i % 2 == 0);
        }
        drawFinder(modules, function, 3, 3);
        drawFinder(modules, function, size - 4, 3);
        drawFinder(modules, function, 3, size - 4);
        int[] align = ALIGNMENT[version];
        for (int i = 0; i < align.length; i++) {
            for (int j = 0; j < align.length; j++) {
                boolean corner = (i == 0 && j == 0) || (i == 0 && j == align.length - 1)
                        || (i == align.length - 1 && j == 0);
                if (!corner) {
                    drawAlignment(modules, function, align[i], align[j]);
                }
            }
        }
        // reserve the format areas (drawn per mask later) and the dark module
        for (int i = 0; i < 9; i++) {
            function[8][i] = true;
            function[i][8] = true;
        }
        for (int i = 0; i < 8; i++) {
            function[8][size - 1 - i] = true;
            function[size - 1 - i][8] = true;
        }
        set(modules, function, 8, size - 8, true);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(modules, function, a, b, bit);
                set(modules, function, b, a, bit);
            }
        }
    }

    private static void drawFinder(boolean[][] modules, boolean[][] function, int cx, int cy) {
        int size = modules.length;
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx;
                int y = cy + dy;
                if (x < 0 || y < 0 || x >= size || y >= size) {
                    continue;
                }
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                set(modules, function, x, y, dist != 2 && dist != 4);
            }
        }
    }

    private static void drawAlignment(boolean[][] modules, boolean[][] function, int cx, int cy) {
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                set(modules, function, cx + dx, cy + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
            }
        }
    }

    private static void drawFormat(int mask, boolean[][] modules) {
        int size = modules.length;
        int data = (0b00 << 3) | mask; // level M
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = ((data << 10) | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) {
            modules[i][8] = bit(bits, i);
        }
        modules[7][8] = bit(bits, 6);
        modules[8][8] = bit(bits, 7);
        modules[8][7] = bit(bits, 8);
        for (int i = 9; i < 15; i++) {
            modules[8][14 - i] = bit(bits, i);
        }
        for (int i = 0; i < 8; i++) {
            modules[8][size - 1 - i] = bit(bits, i);
        }
        for (int i = 8; i < 15; i++) {
            modules[size - 15 + i][8] = bit(bits, i);
        }
        modules[size - 8][8] = true;
    }

    private static boolean bit(int value, int index) {
        return ((value >>> index) & 1) != 0;
    }

    private static void placeData(byte[] codewords, boolean[][] modules, boolean[][] function, int mask) {
        int size = modules.length;
        int bitIndex = 0;
        int totalBits = codewords.length * 8;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    if (function[y][x]) {
                        continue;
                    }
                    boolean dark = false;
                    if (bitIndex < totalBits) {
                        dark = ((codewords[bitIndex >>> 3] >>> (7 - (bitIndex & 7))) & 1) != 0;
                        bitIndex++;
                    }
                    if (masked(mask, x, y)) {
                        dark = !dark;
                    }
                    modules[y][x] = dark;
                }
            }
        }
    }

    private static boolean masked(int mask, int x, int y) {
        switch (mask) {
            case 0: return (x + y) % 2 == 0;
            case 1: return y % 2 == 0;
            case 2: return x % 3 == 0;
            case 3: return (x + y) % 3 == 0;
            case 4: return (x / 3 + y / 2) % 2 == 0;
            case 5: return x * y % 2 + x * y % 3 == 0;
            case 6: return (x * y % 2 + x * y % 3) % 2 == 0;
            default: return ((x + y) % 2 + x * y % 3) % 2 == 0;
        }
    }

    private static int penalty(boolean[][] m) {
        int size = m.length;
        int result = 0;
        // runs of five or more in rows and columns
        for (int pass = 0; pass < 2; pass++) {
            for (int a = 0; a < size; a++) {
                int run = 1;
                for (int b = 1; b < size; b++) {
                    boolean current = pass == 0 ? m[a][b] : m[b][a];
                    boolean previous = pass == 0 ? m[a][b - 1] : m[b - 1][a];
                    if (current == previous) {
                        run++;
                    } else {
                        if (run >= 5) result += run - 2;
                        run = 1;
                    }
                }
                if (run >= 5) result += run - 2;
            }
        }
        // 2x2 blocks
        for (int y = 0; y < size - 1; y++) {
            for (int x = 0; x < size - 1; x++) {
                boolean c = m[y][x];
                if (c == m[y][x + 1] && c == m[y + 1][x] && c == m[y + 1][x + 1]) {
                    result += 3;
                }
            }
        }
        // finder-like patterns
        for (int y = 0; y < size; y++) {
            for (int x = 0; x + 6 < size; x++) {
                if (finderLike(m, x, y, true)) result += 40;
                if (finderLike(m, y, x, false)) result += 40;
            }
        }
        // balance of dark modules
        int dark = 0;
        for (boolean[] row : m) {
            for (boolean cell : row) {
                if (cell) dark++;
            }
        }
        int percent = dark * 100 / (size * size);
        result += Math.abs(percent - 50) / 5 * 10;
        return result;
    }

    private static boolean finderLike(boolean[][] m, int a, int b, boolean row) {
        boolean[] pattern = {true, false, true, true, true, false, true};
        for (int i = 0; i < 7; i++) {
            boolean value = row ? m[b][a + i] : m[b + i][a];
            if (value != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    /** A growable bit sequence. */
    private static final class BitBuffer {
        private boolean[] bits = new boolean[256];
        int length;

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                if (length == bits.length) {
                    boolean[] grown = new boolean[bits.length * 2];
                    System.arraycopy(bits, 0, grown, 0, bits.length);
                    bits = grown;
                }
                bits[length++] = ((value >>> i) & 1) != 0;
            }
        }

        boolean get(int index) {
            return bits[index];
        }
    }
}
