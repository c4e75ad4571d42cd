/*
 * Build step of pom.xml (generate-sources), a single-file JDK-only program:
 *  - lays out the sources that are in the build: src/main/java less the files named in
 *    build/out-of-build.txt, as symbolic links under target/src-in-build, which both kotlinc and javac read;
 *  - jetifies the support-library-era AARs, unpacks every AAR and puts its classes.jar and libs/*.jar
 *    into target/classes (test AARs into target/test-classes);
 *  - compiles the AARs' and the app's resources with aapt2 and links them against framework-res.apk
 *    into resources.ap_, writing R.java for the app package and every extra package, R2.java (the same
 *    final ids under the name ButterKnife reads) for the R2 packages, and a non-final R for each library.
 * Usage: java tools/AndroidResources.java --android-dir D --android-jar F --manifest M --res R ...
 *        (pom.xml passes every option).
 */

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    static final Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].substring(2), args[i + 1]);
        layOutSources(Paths.get(opt.get("src")), Paths.get(opt.get("out-of-build")), Paths.get(opt.get("src-out")));

        Path dir = Paths.get(opt.get("android-dir"));
        Path fw = Paths.get(opt.get("android-jar"));
        if (!Files.exists(fw)) {
            System.err.println("framework resources not found: " + fw + " (Debian: apt-get install -y android-framework-res)");
            System.exit(1);
        }
        Path aarFiles = dir.resolve("aar-files"), testAarFiles = dir.resolve("aar-test-files");
        Path res = Paths.get(opt.get("res")), manifest = Paths.get(opt.get("manifest"));
        Path assets = Paths.get(opt.get("assets")), rOut = Paths.get(opt.get("r-out"));
        Path classes = Paths.get(opt.get("classes")), testClasses = Paths.get(opt.get("test-classes"));

        String stamp = stamp(aarFiles, testAarFiles, res, manifest, assets);
        Path stampFile = dir.resolve(".stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(dir.resolve("resources.ap_")) && Files.isDirectory(rOut)
                && Files.exists(classes.resolve("androidx/core/content/ContextCompat.class"))) {
            System.out.println("[android] resources and AAR classes up to date");
            return;
        }
        Files.deleteIfExists(stampFile);

        List<Path> aars = list(aarFiles, ".aar");
        List<Path> testAars = list(testAarFiles, ".aar");
        aars = jetify(aars, dir);

        Path unpacked = dir.resolve("aar");
        deleteTree(unpacked);
        Map<String, Path> aarDirs = new LinkedHashMap<>();
        for (Path aar : aars) aarDirs.put(baseName(aar), unzip(aar, unpacked.resolve(baseName(aar))));
        Map<String, Path> testAarDirs = new LinkedHashMap<>();
        for (Path aar : testAars) testAarDirs.put(baseName(aar), unzip(aar, unpacked.resolve("test-" + baseName(aar))));

        writeClasses(aarDirs.values(), classes, dir.resolve(".written-main"));
        writeClasses(testAarDirs.values(), testClasses, dir.resolve(".written-test"));

        // aapt2 compile: every AAR's res (dependencies first: ordered by the size of R.txt) and the app's last
        Path compiled = dir.resolve("compiled");
        deleteTree(compiled);
        Files.createDirectories(compiled);
        List<Path> libs = new ArrayList<>(aarDirs.values());
        libs.sort(Comparator.comparingLong(d -> size(d.resolve("R.txt"))));
        List<String> overlays = new ArrayList<>();
        for (Path lib : libs) {
            Path libRes = lib.resolve("res");
            if (!Files.isDirectory(libRes) || list(libRes, "").isEmpty()) continue;
            Path zip = compiled.resolve(lib.getFileName() + ".zip");
            run("aapt2", "compile", "--dir", libRes.toString(), "-o", zip.toString());
            overlays.add(zip.toString());
        }
        if (Files.isDirectory(res) && !list(res, "").isEmpty()) {
            Path zip = compiled.resolve("app.zip");
            run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
            overlays.add(zip.toString());
        }

        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", dir.resolve("resources.ap_").toString(),
                "-I", fw.toString(), "--manifest", manifest.toString(), "--java", rOut.toString(),
                "--output-text-symbols", dir.resolve("R.txt").toString(), "--auto-add-overlay"));
        if (!opt.getOrDefault("extra-packages", "").isEmpty()) {
            link.add("--extra-packages");
            link.add(opt.get("extra-packages"));
        }
        for (String o : overlays) {
            link.add("-R");
            link.add(o);
        }
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("assets"))) {
                link.add("-A");
                link.add(lib.resolve("assets").toString());
            }
        }
        run(link.toArray(new String[0]));

        Map<String, String> table = readSymbols(dir.resolve("R.txt"));
        Set<String> appPackages = new HashSet<>(Arrays.asList(opt.getOrDefault("extra-packages", "").split(":")));
        appPackages.add(opt.get("package"));
        libraryRClasses(libs, table, appPackages, rOut);
        for (String p : opt.getOrDefault("r2-packages", "").split(":")) {
            if (p.isEmpty()) continue;
            Path r = rOut.resolve(p.replace('.', '/')).resolve("R.java");
            String text = Files.readString(r).replaceFirst("public final class R \\{", "public final class R2 {");
            Files.writeString(r.resolveSibling("R2.java"), text);
        }
        Files.writeString(stampFile, stamp);
        System.out.println("[android] linked " + overlays.size() + " resource sets, " + aars.size() + " AARs");
    }

    /** Links every source of src that the out-of-build list does not name into out; removes the rest. */
    static void layOutSources(Path src, Path listFile, Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        if (Files.exists(listFile)) {
            for (String line : Files.readAllLines(listFile)) {
                String t = line.replaceAll("#.*", "").trim();
                if (!t.isEmpty()) excluded.add(t.split("\\s+")[0]);
            }
        }
        Set<Path> wanted = new HashSet<>();
        int in = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path link = out.resolve(rel);
                wanted.add(link);
                in++;
                if (Files.isSymbolicLink(link) && Files.readSymbolicLink(link).equals(f.toAbsolutePath())) continue;
                Files.createDirectories(link.getParent());
                Files.deleteIfExists(link);
                Files.createSymbolicLink(link, f.toAbsolutePath());
            }
        }
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    if (Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS)) {
                        try (Stream<Path> c = Files.list(p)) {
                            if (!c.findAny().isPresent() && !p.equals(out)) Files.delete(p);
                        }
                    } else if (!wanted.contains(p)) {
                        Files.delete(p);
                    }
                }
            }
        }
        System.out.println("[android] " + in + " source files in the build, " + excluded.size() + " on the out-of-build list");
    }

    static String stamp(Path... paths) throws IOException {
        StringBuilder sb = new StringBuilder(String.join("\u0001", new TreeMap<>(opt).toString()));
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    sb.append('\n').append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis());
                }
            }
        }
        Path self = Paths.get("tools/AndroidResources.java");
        if (Files.exists(self)) sb.append('\n').append(Files.getLastModifiedTime(self).toMillis());
        return Integer.toHexString(sb.toString().hashCode()) + ":" + sb.length();
    }

    /** Rewrites support-library-era AARs to AndroidX with the jetifier jars (loaded in their own class loader). */
    static List<Path> jetify(List<Path> aars, Path dir) throws Exception {
        List<Path> result = new ArrayList<>();
        Path outDir = dir.resolve("aar-jetified");
        Files.createDirectories(outDir);
        List<Object[]> todo = new ArrayList<>();
        for (Path aar : aars) {
            if (!needsJetifier(aar)) {
                result.add(aar);
                continue;
            }
            Path out = outDir.resolve(aar.getFileName());
            Path sizeFile = outDir.resolve(aar.getFileName() + ".src-size");
            if (!(Files.exists(out) && Files.exists(sizeFile) && Files.readString(sizeFile).equals(String.valueOf(Files.size(aar))))) {
                todo.add(new Object[]{aar.toFile(), out.toFile()});
                Files.deleteIfExists(out);
                Files.writeString(sizeFile, String.valueOf(Files.size(aar)));
            }
            result.add(out);
        }
        if (todo.isEmpty()) return result;
        List<URL> urls = new ArrayList<>();
        for (Path j : list(Paths.get(opt.get("jetifier")), ".jar")) urls.add(j.toUri().toURL());
        try (URLClassLoader cl = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            Class<?> parser = cl.loadClass("com.android.tools.build.jetifier.core.config.ConfigParser");
            Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
            Class<?> processorClass = cl.loadClass("com.android.tools.build.jetifier.processor.Processor");
            Object companion = processorClass.getField("Companion").get(null);
            Method create = Arrays.stream(companion.getClass().getMethods())
                    .filter(m -> m.getName().equals("createProcessor3")).findFirst().orElseThrow();
            Object processor = create.invoke(companion, config, false, false, true, false, true, null);
            Class<?> mapping = cl.loadClass("com.android.tools.build.jetifier.processor.FileMapping");
            Set<Object> mappings = new HashSet<>();
            for (Object[] t : todo) mappings.add(mapping.getConstructor(File.class, File.class).newInstance(t[0], t[1]));
            Method transform = Arrays.stream(processorClass.getMethods())
                    .filter(m -> m.getName().equals("transform2")).findFirst().orElseThrow();
            transform.invoke(processor, mappings, true, false);
        }
        System.out.println("[android] jetified " + todo.size() + " AARs");
        return result;
    }

    static boolean needsJetifier(Path aar) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry m = z.getEntry("AndroidManifest.xml");
            String pkg = m == null ? "" : packageOf(new String(z.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8));
            if (pkg.startsWith("androidx.") || pkg.startsWith("com.google.android.material")) return false;
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.getName().endsWith(".jar")) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (c.getName().endsWith(".class") && contains(in.readAllBytes(), "android/support/")) return true;
                        }
                    }
                } else if (e.getName().endsWith(".xml") && contains(z.getInputStream(e).readAllBytes(), "android.support.")) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean contains(byte[] data, String s) {
        return new String(data, StandardCharsets.ISO_8859_1).contains(s);
    }

    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : "";
    }

    /** Extracts classes.jar and libs/*.jar of the given AARs into dest; deletes what the previous set wrote. */
    static void writeClasses(Collection<Path> aarDirs, Path dest, Path writtenList) throws IOException {
        if (Files.exists(writtenList)) {
            for (String f : Files.readAllLines(writtenList)) Files.deleteIfExists(dest.resolve(f));
        }
        Files.createDirectories(dest);
        Set<String> written = new TreeSet<>();
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path d : aarDirs) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
            jars.addAll(list(d.resolve("libs"), ".jar"));
            for (Path jar : jars) {
                try (ZipFile z = new ZipFile(jar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                                || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                        byte[] data = z.getInputStream(e).readAllBytes();
                        if (n.startsWith("META-INF/services/")) {
                            services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(data, StandardCharsets.UTF_8)).append('\n');
                            continue;
                        }
                        Path out = dest.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                        written.add(n);
                    }
                }
            }
        }
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path out = dest.resolve(s.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, s.getValue().toString());
            written.add(s.getKey());
        }
        Files.createDirectories(writtenList.getParent());
        Files.write(writtenList, written);
    }

    /** type/name -> "int value" or "int[] {...}" from an aapt2 R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> t = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) t.put(p[1] + "/" + p[2], p[0] + " " + p[3]);
        }
        return t;
    }

    /** A non-final R per library package, with the library's own symbols and the linked table's values. */
    static void libraryRClasses(List<Path> libs, Map<String, String> table, Set<String> appPackages, Path rOut) throws IOException {
        Map<String, TreeMap<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        int skipped = 0;
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt");
            if (size(rTxt) == 0 || !Files.exists(lib.resolve("AndroidManifest.xml"))) continue;
            String pkg = packageOf(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (pkg.isEmpty() || appPackages.contains(pkg)) continue;
            TreeMap<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String v = table.get(p[1] + "/" + p[2]);
                if (v == null) {
                    skipped++;
                    continue;
                }
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> type : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (Map.Entry<String, String> s : type.getValue().entrySet()) {
                    String[] tv = s.getValue().split(" ", 2);
                    sb.append("    public static ").append(tv[0]).append(' ').append(s.getKey()).append(" = ")
                            .append(tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        System.out.println("[android] " + byPackage.size() + " library R classes; " + skipped + " library R symbols had no resource");
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("Unknown chunk type") && !l.isBlank())
                .collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (rc != 0) {
            System.err.println("[android] failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
    }

    static Path unzip(Path zip, Path dest) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        return dest;
    }

    static List<Path> list(Path d, String suffix) throws IOException {
        if (!Files.isDirectory(d)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(d)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static String baseName(Path p) {
        String n = p.getFileName().toString();
        return n.substring(0, n.lastIndexOf('.'));
    }

    static long size(Path p) {
        try {
            return Files.exists(p) ? Files.size(p) : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
