/*
 * Prepares the app's Android resources at build time. It first unpacks each aar into a work folder
 * and extracts its jars into the class output, then packages the app's and the aars' resource
 * folders with aapt twice: the first pass only lists the resources, and the second is pinned by a
 * generated public.xml to the ids parsed from the committed R sources. The pinned package and the
 * generated R sources are then rewritten to exchange type ids 1 and 2, and a final dump is
 * compared with the committed map. The swap helpers walk the little-endian chunk format of
 * resources.arsc and compiled XML, editing the byte arrays in place.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the aars copied to
 * target/aars (their classes go to target/classes), packages src/main/res with Debian's aapt so that
 * every resource keeps the id the committed R.java files give it, and writes the aars' R classes.
 *
 * aapt1 insists on attr being type 0x01 while the committed R has anim at 0x7f01 and attr at 0x7f02,
 * so attr is pinned at 0x01 and anim at 0x02, and the two type ids are exchanged in the built output.
 * The build fails when a resource's id differs from R.java.
 */
public class AndroidResources {
    /**
     * Passed to aapt with -I so that references to framework resources resolve against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The int constants of these sources form the committed type/name to id map; readR skips their
     * styleable class.
     */
    static final String[] R_FILES = {
            "src/main/java/com/jalnenor/blackviewdrive/R.java",
            "src/main/java/com/welmeza/timepickerviewlib/R.java"};

    /**
     * args[0] is the project base and args[1] the build target folder; an optional args[2] of
     * "false" stops once the classes are extracted.
     */
    public static void main(String[] args) throws Exception {
        File base = new File(args[0]);
        File target = new File(args[1]);
        File aapt = new File(target, "aapt");
        File classes = new File(target, "classes");
        classes.mkdirs();
        aapt.mkdirs();

        List<String> resDirs = new ArrayList<>();
        resDirs.add(new File(base, "src/main/res").getPath());
        List<String> extraPackages = new ArrayList<>();
        // listFiles returns null when the folder is absent, so that case becomes an empty array.
        // Sorting keeps the order of -S folders and extra packages the same from run to run.
        File[] aars = new File(target, "aars").listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) aars = new File[0];
        Arrays.sort(aars);
        for (File aar : aars) {
            // An existing folder skips extraction, so each aar is unpacked, and its jars copied
            // into classes, only while that folder is absent.
            File dir = new File(target, "aar/" + aar.getName().replace(".aar", ""));
            if (!dir.isDirectory()) {
                unzip(aar, dir);
                // The id declarations are rewritten before aapt reads this folder in either pass.
                fixIdItems(new File(dir, "res"));
                File jar = new File(dir, "classes.jar");
                if (jar.isFile()) unzip(jar, classes);
                File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) for (File lib : libs) unzip(lib, classes);
            }
            File res = new File(dir, "res");
            String[] resList = res.list();
            // Only a res folder with at least one entry becomes an -S argument.
            if (resList != null && resList.length > 0) resDirs.add(res.getPath());
            File rTxt = new File(dir, "R.txt");
            // An aar with a non-empty R.txt adds its manifest package, so the second pass also
            // generates an R class in that package.
            if (rTxt.isFile() && rTxt.length() > 0) {
                String manifest = Files.readString(new File(dir, "AndroidManifest.xml").toPath());
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) extraPackages.add(m.group(1));
            }
        }

        // Returns before the committed R sources are read or aapt is run.
        if (args.length > 2 && args[2].equals("false")) return; // classes only, no resource step

        // Keys are "type/name" with the field names R.java uses, which mangle produces from aapt's
        // names.
        Map<String, Integer> committed = new TreeMap<>();
        for (String f : R_FILES) readR(new File(base, f), committed);

        String manifest = new File(base, "src/main/AndroidManifest.xml").getPath();
        // First pass: which resources exist, under their real names.
        File pass1 = new File(aapt, "pass1.ap_");
        List<String> cmd = packageCommand(manifest, resDirs, pass1);
        run(cmd);
        // Keys keep aapt's real names, such as "style/Theme.App", which is why each lookup below
        // goes through mangle.
        Map<String, Integer> built = dump(pass1);

        File pin = new File(aapt, "pin/values");
        pin.mkdirs();
        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String key : built.keySet()) {
            // A resource that no R source names gets no public entry, so aapt numbers it freely.
            Integer id = committed.get(mangle(key));
            if (id == null) continue;
            String type = key.substring(0, key.indexOf('/'));
            String name = key.substring(key.indexOf('/') + 1);
            // Ids are written pre-swapped: a committed anim 0x7f010003 is pinned as 0x7f020003,
            // because in aapt's output anim is type 2; swapApk later turns it back into
            // 0x7f010003.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swap(id)));
            // Resources of type id also get an item declaration in ids.xml, next to their public
            // entry.
            if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        }
        Files.writeString(new File(pin, "public.xml").toPath(), pub.append("</resources>\n"));
        Files.writeString(new File(pin, "ids.xml").toPath(), ids.append("</resources>\n"));

        // Second pass, pinned, with the R classes of the aars.
        File raw = new File(aapt, "pinned.ap_");
        File rawGen = new File(aapt, "gen");
        deleteTree(rawGen);
        rawGen.mkdirs();
        // The parent of the pin folder becomes the first -S folder of the second pass.
        resDirs.add(0, pin.getParent());
        cmd = packageCommand(manifest, resDirs, raw);
        File assets = new File(base, "src/main/assets");
        if (assets.isDirectory()) cmd.addAll(List.of("-A", assets.getPath()));
        // -m with -J writes the R sources into package folders under rawGen; --non-constant-id
        // makes their fields non-constant.
        cmd.addAll(List.of("--non-constant-id", "-m", "-J", rawGen.getPath()));
        if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        run(cmd);

        File apk = new File(aapt, "resources.ap_");
        // The final package gets the committed numbering back: attr becomes type 2 and anim type
        // 1.
        swapApk(raw, apk);
        File gen = new File(target, "generated-sources/aapt");
        deleteTree(gen);
        try (Stream<Path> files = Files.walk(rawGen.toPath())) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = rawGen.toPath().relativize(p).toString();
                // The app's own R class is already committed under src/main/java, so the generated
                // copy is left out and no second class of that name is compiled.
                if (rel.equals("com/jalnenor/blackviewdrive/R.java")) continue;
                File out = new File(gen, rel);
                out.getParentFile().mkdirs();
                // The aars' R sources get their 0x7f01 and 0x7f02 ids exchanged, so they agree
                // with the rewritten package.
                Files.writeString(out.toPath(), swapText(Files.readString(p)));
            }
        }

        // Every resource that R.java names must keep its committed id.
        Map<String, Integer> result = dump(apk);
        // Counts only the resources that the committed R sources name.
        int checked = 0;
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : result.entrySet()) {
            Integer id = committed.get(mangle(e.getKey()));
            if (id == null) continue;
            checked++;
            // equals compares the Integer values, so ids of any size compare correctly.
            if (!id.equals(e.getValue())) {
                wrong.add(String.format("%s is 0x%08x, R.java says 0x%08x", e.getKey(), e.getValue(), id));
            }
        }
        if (!wrong.isEmpty()) {
            wrong.forEach(System.err::println);
            // Every mismatch is printed before the build fails.
            throw new IllegalStateException(wrong.size() + " resource ids differ from R.java");
        }
        System.out.println("android resources: " + checked + " ids match R.java, " + aars.length + " aars");
    }

    /**
     * Builds the command common to both passes; each resource folder is appended in order as its
     * own -S argument.
     */
    static List<String> packageCommand(String manifest, List<String> resDirs, File out) {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", manifest, "-I", FRAMEWORK, "-F", out.getPath()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        return cmd;
    }

    /** type/name -> id, from `aapt dump resources`. */
    static Map<String, Integer> dump(File apk) throws Exception {
        // Lines look like "spec resource 0x7f020001 pkg:drawable/icon: ...": the regex captures
        // the eight hex digits and "drawable/icon". Parsing as long and casting keeps the 32 bits
        // even above 0x7fffffff.
        String out = run(List.of("aapt", "dump", "resources", apk.getPath()));
        Map<String, Integer> map = new LinkedHashMap<>();
        Matcher m = Pattern.compile("spec resource 0x([0-9a-f]{8}) [^:]+:(\\w+/[^:]+):").matcher(out);
        while (m.find()) map.put(m.group(2), (int) Long.parseLong(m.group(1), 16));
        return map;
    }

    /**
     * For example "style/Theme.App" becomes "style/Theme_App", and "drawable/ic-back" becomes
     * "drawable/ic_back".
     */
    static String mangle(String key) {
        return key.replace('.', '_').replace('-', '_');
    }

    /**
     * type follows the most recent nested class seen, so each field is keyed by its enclosing
     * class; only decimal initialisers match the value pattern.
     */
    static void readR(File f, Map<String, Integer> map) throws IOException {
        String type = null;
        Pattern cls = Pattern.compile("static final class (\\w+)");
        Pattern val = Pattern.compile("static int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(f.toPath())) {
            Matcher c = cls.matcher(line);
            if (c.find()) type = c.group(1);
            Matcher v = val.matcher(line);
            if (v.find() && !"styleable".equals(type)) {
                map.put(type + "/" + v.group(1), (int) Long.parseLong(v.group(2)));
            }
        }
    }

    /**
     * Only the package-and-type prefix changes: 0x7f010005 becomes 0x7f020005 and the reverse,
     * while framework ids such as 0x0101xxxx pass through unchanged. Applying it twice gives back
     * the input.
     */
    static int swap(int id) {
        int pkgType = id >>> 16;
        if (pkgType == 0x7f01) return (id & 0xffff) | 0x7f020000;
        if (pkgType == 0x7f02) return (id & 0xffff) | 0x7f010000;
        return id;
    }

    /**
     * For example "0x7f020010" becomes "0x7f010010"; only lowercase literals with exactly four hex
     * digits after the type are rewritten.
     */
    static String swapText(String java) {
        Matcher m = Pattern.compile("0x7f0([12])([0-9a-f]{4})").matcher(java);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "2" : "1") + m.group(2));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Each entry is copied under the same name and compression method. STORED entries must carry
     * size, compressed size and CRC before putNextEntry, so these are computed from the rewritten
     * data. An .xml entry is treated as compiled XML only when its first chunk type is 0x0003.
     */
    static void swapApk(File in, File out) throws IOException {
        try (ZipFile zip = new ZipFile(in); ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out.toPath()))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data;
                try (InputStream is = zip.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    data = swapTable(b);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    swapXml(b);
                }
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                zos.putNextEntry(o);
                zos.write(data);
                zos.closeEntry();
            }
        }
    }

    /**
     * A Res_value starts at this offset: a two-byte size, a reserved byte, the data type at +3 and
     * the 32-bit data at +4.
     */
    static void swapValue(ByteBuffer b, int at) {
        int dataType = b.get(at + 3) & 0xff;
        // reference, attribute, dynamic reference, dynamic attribute
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(at + 4, swap(b.getInt(at + 4)));
        }
    }

    /**
     * The table header gives its own size at offset 2 and the total size at offset 4. Top-level
     * chunks follow; package chunks (type 0x0200) are rewritten and all others, such as the global
     * string pool, are copied unchanged.
     */
    static byte[] swapTable(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b.array(), 0, headerSize);
        for (int at = headerSize; at < end; ) {
            int type = b.getShort(at) & 0xffff;
            int size = b.getInt(at + 4);
            if (type == 0x0200) {
                // Slicing makes offsets inside the package start at zero, while writes go through
                // arrayOffset into the shared array.
                byte[] pkg = swapPackage(ByteBuffer.wrap(b.array(), at, size).slice().order(ByteOrder.LITTLE_ENDIAN));
                out.write(pkg, 0, pkg.length);
            } else {
                out.write(b.array(), at, size);
            }
            at += size;
        }
        return out.toByteArray();
    }

    /**
     * The package header holds type, header size, total size, a four-byte id and a 256-byte name,
     * so the offset of the type string pool sits at 8 + 4 + 256. Exchanging its first two string
     * offsets swaps the names of types 1 and 2.
     */
    static byte[] swapPackage(ByteBuffer p) {
        int headerSize = p.getShort(2) & 0xffff;
        int size = p.getInt(4);
        int typeStrings = p.getInt(8 + 4 + 256);
        // Type names: index i is type id i+1; exchange the first two string offsets.
        int poolHeader = p.getShort(typeStrings + 2) & 0xffff;
        int o0 = typeStrings + poolHeader;
        int first = p.getInt(o0);
        p.putInt(o0, p.getInt(o0 + 4));
        p.putInt(o0 + 4, first);

        // front keeps chunks that are neither typeSpec (0x0202) nor type (0x0201) in their order;
        // typed keeps each spec and type chunk with its new id.
        List<int[]> front = new ArrayList<>();
        List<int[]> typed = new ArrayList<>();
        for (int at = headerSize; at < size; ) {
            int type = p.getShort(at) & 0xffff;
            int chunk = p.getInt(at + 4);
            if (type == 0x0201 || type == 0x0202) {
                int id = p.get(at + 8) & 0xff;
                if (id == 1 || id == 2) {
                    // 3 - id maps 1 to 2 and 2 to 1.
                    id = 3 - id;
                    p.put(at + 8, (byte) id);
                }
                if (type == 0x0201) swapEntries(p, at);
                typed.add(new int[]{at, chunk, id});
            } else {
                front.add(new int[]{at, chunk, 0});
            }
            at += chunk;
        }
        // Puts the chunks in ascending type id; the sort is stable, so a spec keeps its place
        // before its configuration chunks.
        typed.sort(Comparator.comparingInt(c -> c[2]));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The chunks are only reordered, so the package keeps its total length and the size in its
        // header stays right.
        out.write(p.array(), p.arrayOffset(), headerSize);
        for (int[] c : front) out.write(p.array(), p.arrayOffset() + c[0], c[1]);
        for (int[] c : typed) out.write(p.array(), p.arrayOffset() + c[0], c[1]);
        return out.toByteArray();
    }

    /**
     * In a type chunk the id is at +8, flags at +9, the entry count at +12 and the entries start
     * at +16, with one four-byte offset per entry after the header. Any nonzero flags throw,
     * because only this plain offset layout is read.
     */
    static void swapEntries(ByteBuffer p, int at) {
        int headerSize = p.getShort(at + 2) & 0xffff;
        int flags = p.get(at + 9) & 0xff;
        if (flags != 0) throw new IllegalStateException("unexpected type chunk flags " + flags);
        int count = p.getInt(at + 12);
        int entriesStart = at + p.getInt(at + 16);
        for (int i = 0; i < count; i++) {
            int offset = p.getInt(at + headerSize + 4 * i);
            // An offset of -1 means this configuration has no entry at that index.
            if (offset == -1) continue;
            int e = entriesStart + offset;
            int entrySize = p.getShort(e) & 0xffff;
            int entryFlags = p.getShort(e + 2) & 0xffff;
            // A complex entry holds a parent reference at +8 and a count at +12, then that many
            // 12-byte maps, each an attribute id followed by a Res_value; the parent, the
            // attribute ids and the values are all swapped.
            if ((entryFlags & 0x0001) != 0) {
                p.putInt(e + 8, swap(p.getInt(e + 8)));
                int n = p.getInt(e + 12);
                for (int k = 0, m = e + entrySize; k < n; k++, m += 12) {
                    p.putInt(m, swap(p.getInt(m)));
                    swapValue(p, m + 4);
                }
            } else {
                // A simple entry's Res_value follows its header directly.
                swapValue(p, e + entrySize);
            }
        }
    }

    /**
     * Walks the chunks of a compiled XML file. The resource map (0x0180) holds one attribute id
     * per four bytes. A start element (0x0102) gives the attribute start, size and count at +8,
     * +10 and +12 after its header, and each attribute's typed value sits 12 bytes in. A text
     * chunk (0x0104) has its typed value 4 bytes past its header.
     */
    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int at = b.getShort(2) & 0xffff; at < end; ) {
            int type = b.getShort(at) & 0xffff;
            int headerSize = b.getShort(at + 2) & 0xffff;
            int size = b.getInt(at + 4);
            if (type == 0x0180) {
                for (int i = at + headerSize; i < at + size; i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = at + headerSize;
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                swapValue(b, at + headerSize + 4);
            }
            at += size;
        }
    }

    /** Values files of some aars declare ids as <id name="x"/>, which aapt1 rejects. */
    static void fixIdItems(File res) throws IOException {
        // Covers every values folder, such as values and values-v21. For example <id name="x"/>
        // becomes <item type="id" name="x"/>, and a file is rewritten only when something changed.
        File[] dirs = res.listFiles((d, n) -> n.startsWith("values"));
        if (dirs == null) return;
        for (File dir : dirs) {
            for (File f : dir.listFiles((d, n) -> n.endsWith(".xml"))) {
                String s = Files.readString(f.toPath());
                String t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!t.equals(s)) Files.writeString(f.toPath(), t);
            }
        }
    }

    /**
     * Entries whose normalized path lands outside dir are skipped; other files overwrite what is
     * there, and parent folders are created as needed.
     */
    static void unzip(File zip, File dir) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            for (ZipEntry e; (e = zis.getNextEntry()) != null; ) {
                File out = new File(dir, e.getName());
                if (!out.toPath().normalize().startsWith(dir.toPath().normalize())) continue;
                if (e.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    Files.write(out.toPath(), zis.readAllBytes());
                }
            }
        }
    }

    /**
     * Reverse path order deletes each child before its folder; failed deletes are not reported.
     */
    static void deleteTree(File f) throws IOException {
        if (!f.exists()) return;
        try (Stream<Path> s = Files.walk(f.toPath())) {
            s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /**
     * Merging stderr into stdout lets one read drain all output before waitFor. A nonzero exit
     * prints the output and throws with the first two words of the command, such as "aapt
     * package".
     */
    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        return out;
    }
}
