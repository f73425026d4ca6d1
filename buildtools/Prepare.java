// Build helper, run by exec-maven-plugin in generate-sources (JDK single-file program).
// 1. Copies src/main/java into target/included-src, less the pom's exclude list.
// 2. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
//    target/test-classes) and its res/ into target/aar/NAME/res, rewritten for Debian's aapt (v1).
// 3. Runs aapt over src/main/res (first) and the AARs' res (overlays): R.java for the app and
//    for each AAR package, and the resource package that Robolectric loads through
//    com/android/tools/test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step runs from main in a fixed order: sources are staged first, then the AARs are
 * unpacked, then aapt runs over the resource directories gathered while unpacking.
 */
public class Prepare {
    /**
     * Set once at the start of main. Every other method resolves its paths against these, so none
     * of them may run before main has set them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        List<String> excludes = args.length > 2
                ? Arrays.stream(args[2].trim().split("\\s+")).filter(s -> !s.isEmpty()).collect(Collectors.toList())
                : List.of();
        stageSources(excludes);
        // A missing list file reads as an empty set; with no lists, no AAR is unpacked and aapt
        // sees only the app's own resources.
        Set<String> mainAars = readList(target.resolve("aars-main.txt"));
        Set<String> allAars = readList(target.resolve("aars-all.txt"));
        List<Path> resDirs = new ArrayList<>();
        // Sorted and free of duplicates, so two AARs with one package give a single
        // --extra-packages entry, and the joined list is the same on every run.
        Set<String> packages = new TreeSet<>();
        // An AAR counts as main only if it is in both lists. One listed only in aars-all.txt goes
        // to test-classes, and its res/ and package are left out of the aapt run. Iteration
        // follows file order, which fixes the order of the -S overlays.
        for (String aar : allAars) {
            boolean main = mainAars.contains(aar);
            Path out = target.resolve(main ? "classes" : "test-classes");
            Path dir = unpackAar(Paths.get(aar), out);
            if (main) {
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) resDirs.add(res);
                // package.txt exists only when the AAR's manifest had a package attribute, so an
                // AAR without one adds resources but gets no R class of its own.
                if (dir.resolve("package.txt").toFile().exists()) {
                    packages.add(Files.readString(dir.resolve("package.txt")).trim());
                }
            }
        }
        // This is the same package written below as android_custom_package; it is removed so it
        // never appears among the extra packages, even when an AAR declares it.
        packages.remove("com.pelmevex.app20757");
        runAapt(frameworkRes, resDirs, packages);
    }

    static Set<String> readList(Path p) throws IOException {
        Set<String> s = new LinkedHashSet<>();
        if (!Files.exists(p)) return s;
        // Entries are split on the platform path separator (':' on Unix, ';' on Windows), trimmed,
        // and blank ones skipped. A repeated entry keeps its first position.
        for (String e : Files.readString(p).trim().split(File.pathSeparator)) if (!e.isBlank()) s.add(e.trim());
        return s;
    }

    static boolean excluded(String rel, List<String> excludes) {
        for (String e : excludes) {
            if (e.endsWith("/**") ? rel.startsWith(e.substring(0, e.length() - 2)) : rel.equals(e)) return true;
        }
        return false;
    }

    static void stageSources(List<String> excludes) throws IOException {
        Path src = base.resolve("src/main/java");
        Path dst = target.resolve("included-src");
        Set<String> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators are turned into '/' so patterns written with '/' match on every
                // platform, and so the keys in wanted compare equal in the deletion pass.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded(rel, excludes)) continue;
                wanted.add(rel);
                Path d = dst.resolve(rel);
                // A staged copy with the same modification time and size counts as current and is
                // skipped. This works because COPY_ATTRIBUTES below carries the source's time
                // over.
                if (Files.exists(d) && Files.getLastModifiedTime(d).equals(Files.getLastModifiedTime(f))
                        && Files.size(d) == Files.size(f)) continue;
                Files.createDirectories(d.getParent());
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // The second pass deletes staged files no longer wanted, such as a deleted or newly
        // excluded source; emptied directories are left in place.
        if (Files.isDirectory(dst)) {
            try (Stream<Path> files = Files.walk(dst)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    if (!wanted.contains(dst.relativize(f).toString().replace(File.separatorChar, '/'))) Files.delete(f);
                }
            }
        }
    }

    static Path unpackAar(Path aar, Path classesOut) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // The stamp name carries the output directory, so "done-v2-classes" and
        // "done-v2-test-classes" are separate stamps, and an AAR that moves between main and test
        // is unpacked again. The stamp is written only after every entry is extracted, so an
        // interrupted run starts that AAR over.
        Path stamp = dir.resolve("done-v2-" + classesOut.getFileName());
        if (Files.exists(stamp)) return dir;
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Each jar is expanded into the class output, not copied as a jar. A class already
                // there is overwritten, so among duplicates the last one extracted wins.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classesOut); }
                } else if (n.startsWith("res/")) {
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML under res/ is rewritten; images and other files are written byte
                    // for byte.
                    if (n.endsWith(".xml")) data = rewriteXml(n, data);
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.write(out, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    // Takes the first package="..." attribute found in the manifest text.
                    Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
                    if (pm.find()) Files.writeString(dir.resolve("package.txt"), pm.group(1));
                }
            }
        }
        Files.writeString(stamp, aar.toString());
        return dir;
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        // The nested jar is read as a stream straight from the AAR entry, with no temporary file;
        // the caller's try block closes that stream.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // META-INF entries are skipped, so each jar's manifest and signature files do not land
            // in the class output.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path p = out.resolve(e.getName());
            Files.createDirectories(p.getParent());
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // Debian's aapt (v1) rejects a few things that AARs built for aapt2 contain.
    static byte[] rewriteXml(String name, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        if (name.startsWith("res/values")) {
            // In values files, <id name="x"/> becomes <item type="id" name="x"/>. An attr naming
            // an android: attribute loses its format on either side of the name, so <attr
            // format="color" name="android:textColor"/> becomes <attr name="android:textColor"/>.
            s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
            s = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)").matcher(s).replaceAll("<attr $1");
            s = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"").matcher(s).replaceAll("$1");
        } else {
            // Elsewhere, such as in layouts, "@id/x" becomes "@+id/x", so the id is declared where
            // it is used instead of having to exist already.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static void runAapt(String frameworkRes, List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("app-resources.ap_");
        // -m writes R.java into package directories under gen, and -f overwrites the previous ap_.
        // --auto-add-overlay lets a later -S add resources the first one lacks. aapt gives the
        // leftmost matching -S precedence, so src/main/res wins over every AAR.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt writes an R.java with the app's ids for each extra package. The packages are joined
        // with ':', for example "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R.java is rewritten.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // aapt's javadoc makes each R 2 MB; one R a package, so drop the comments.
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith("R.java"))::iterator) {
                String s = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\\n\\s*\\n", "\n");
                Files.writeString(f, s);
            }
        }
        // Written into target/classes so the file sits on the test classpath. It points at the
        // app's own manifest and at the ap_ just built.
        Path cfg = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.pelmevex.app20757\n");
    }
}
