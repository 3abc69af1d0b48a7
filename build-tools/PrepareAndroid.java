/*
 * Each run clears the unpack, asset and R output directories, then walks every listed AAR once.
 * Each AAR's class files go to the main or test output, its assets into one merged folder, and its
 * resources to a rewritten copy. The loop collects the resource directories and R packages, and
 * only afterwards is the single aapt command built from them. The properties file is written last,
 * after aapt exits with status zero, so it always points at a freshly built resource package.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin in generate-sources: unpacks the AARs that Maven resolved
 * (classes into target/classes, test-only ones into target/test-classes), makes their resources
 * readable for Debian's aapt1, runs aapt to make R and the .ap_ with the assets, and writes the
 * test_config.properties that Robolectric reads.
 *
 * Usage: java PrepareAndroid.java BASEDIR BUILD_DIR FRAMEWORK_RES_APK
 */
public class PrepareAndroid {

    /**
     * Taken out of the extra-packages set after the loop, whether it was seeded or read from an
     * AAR manifest, and written as android_custom_package.
     */
    static final String APP_PACKAGE = "com.melvolio.makhraj";
    /**
     * Classes in this package, such as AndroidCanvasExample, use R without an import, so aapt must
     * also write an R class here. Seeding it first puts it at the head of the --extra-packages
     * list.
     */
    static final String SECOND_PACKAGE = "com.melvolio.makhraj.makhraj_activity";

    /**
     * Arguments are positional: base directory, build directory, framework resource APK. Relative
     * paths are resolved against the current directory.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        String frameworkRes = args[2];
        Path aarDir = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path assets = target.resolve("merged-assets");
        Path rDir = target.resolve("generated-sources/r");
        // These three are rebuilt from scratch so nothing from an AAR that is no longer listed
        // lingers. classes and test-classes are only created, and files in them are overwritten
        // rather than cleared.
        deleteTree(aarDir);
        deleteTree(assets);
        deleteTree(rDir);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(rDir);

        // A missing list file counts as empty. Adding the main set afterwards makes the loop cover
        // each main AAR even if the all list lacks it; the set drops exact duplicate paths.
        Set<String> mainAars = readList(target.resolve("aars-main.txt"));
        Set<String> allAars = readList(target.resolve("aars-all.txt"));
        allAars.addAll(mainAars);

        // The app's assets are copied first, so a same-named asset from any AAR overwrites it, and
        // later AARs overwrite earlier ones.
        copyTree(base.resolve("src/main/assets"), assets);
        List<String> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res").toString());
        Set<String> packages = new LinkedHashSet<>();
        packages.add(SECOND_PACKAGE);

        for (String aar : allAars) {
            Path aarPath = Path.of(aar);
            // Only a trailing ".aar" is cut, so "/repo/core-1.0.aar" unpacks into aars/core-1.0.
            String name = aarPath.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarDir.resolve(name);
            // unzip closes the stream it is given.
            unzip(Files.newInputStream(aarPath), out);
            // Chosen by exact path string: AARs outside the main list go to the test classpath
            // only.
            Path into = mainAars.contains(aar) ? classes : testClasses;
            Path classesJar = out.resolve("classes.jar");
            if (Files.exists(classesJar)) {
                unzipClasses(classesJar, into);
            }
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> jars = Files.list(libs)) {
                    // Collected to a list first so the directory stream is not read while files
                    // are written. Each bundled jar lands in the same output as classes.jar.
                    for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                        unzipClasses(jar, into);
                    }
                }
            }
            copyTree(out.resolve("assets"), assets);
            Path res = out.resolve("res");
            // An AAR whose res tree holds only empty directories, or none at all, adds neither a
            // -S directory nor an R package.
            if (Files.isDirectory(res) && hasFiles(res)) {
                // The rewrite goes to a sibling folder, leaving the unpacked res as it was.
                Path fixed = out.resolve("res-aapt1");
                fixResources(res, fixed, out.resolve("R.txt"));
                resDirs.add(fixed.toString());
                packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
            }
        }
        packages.remove(APP_PACKAGE);

        Path apk = target.resolve("resources.ap_");
        // -f overwrites the output, -m makes package folders under -J, --auto-add-overlay lets
        // later -S directories add new resources, each -0 stores that extension uncompressed, and
        // -I supplies the framework's android: resources.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-0", "mp3", "-0", "m4a",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes));
        // One -S per directory: the app's res first, then the AARs in loop order.
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // The extra packages are joined with colons, so {"a.b", "c.d"} becomes "a.b:c.d", and aapt
        // writes an R class for each.
        cmd.addAll(Arrays.asList("-A", assets.toString(), "-J", rDir.toString(),
                "--extra-packages", String.join(":", packages), "-F", apk.toString()));
        // inheritIO sends aapt's messages to this process's console; waitFor blocks until it
        // exits.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Placed under test-classes so it is on the test classpath at this resource path.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + apk + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * The content is trimmed and split on the platform path separator (":" on Unix, ";" on
     * Windows); blank pieces are skipped and the others trimmed. "a.aar:b.aar:\n" gives [a.aar,
     * b.aar] in that order.
     */
    static Set<String> readList(Path file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        if (Files.exists(file)) {
            for (String entry : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
                if (!entry.isBlank()) {
                    set.add(entry.trim());
                }
            }
        }
        return set;
    }

    /** aapt1 reads neither aapt2's id tags, formats on android: attributes, nor ids used before defined. */
    static void fixResources(Path res, Path fixed, Path rTxt) throws IOException {
        // Every edit below works on the copy.
        copyTree(res, fixed);
        // Two alternatives, the self-closing tag and the empty open/close pair; only the group of
        // the alternative that matched is set.
        Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>|<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
        // Matches an attr tag up to its first ">", and only when it carries a name starting with
        // android:.
        Pattern androidAttr = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");
        try (Stream<Path> files = Files.walk(fixed)) {
            // Only XML files directly inside a directory whose name starts with "values", such as
            // values or values-v21.
            for (Path file : files.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(file, StandardCharsets.UTF_8);
                Matcher m = idTag.matcher(text);
                StringBuilder sb = new StringBuilder();
                // quoteReplacement keeps a "$" or "\" in a name from being read as a group
                // reference.
                while (m.find()) {
                    // <id name="foo"/> becomes <item type="id" name="foo"/>.
                    String id = m.group(1) != null ? m.group(1) : m.group(2);
                    m.appendReplacement(sb, Matcher.quoteReplacement("<item type=\"id\" name=\"" + id + "\"/>"));
                }
                m.appendTail(sb);
                // Runs over the output of the id pass. <attr name="android:gravity"
                // format="flags"/> becomes <attr name="android:gravity"/>; format on other attrs
                // is kept.
                Matcher a = androidAttr.matcher(sb.toString());
                sb = new StringBuilder();
                while (a.find()) {
                    a.appendReplacement(sb, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                }
                a.appendTail(sb);
                text = sb.toString();
                // Written back even when nothing matched.
                Files.writeString(file, text, StandardCharsets.UTF_8);
            }
        }
        // Each R.txt line is split on single spaces: a line "int id toolbar" plus its value gives
        // parts[1] "id" and parts[2] "toolbar", producing <item type="id" name="toolbar"/>. Lines
        // with fewer than three parts or of other types are skipped.
        if (Files.exists(rTxt)) {
            StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String line : Files.readAllLines(rTxt)) {
                String[] parts = line.split(" ");
                if (parts.length >= 3 && parts[1].equals("id")) {
                    ids.append("    <item type=\"id\" name=\"").append(parts[2]).append("\"/>\n");
                }
            }
            ids.append("</resources>\n");
            // The values folder is created for AARs that had none, so the id list is always read
            // by aapt.
            Path values = fixed.resolve("values");
            Files.createDirectories(values);
            Files.writeString(values.resolve("zz_aar_ids.xml"), ids.toString());
        }
    }

    /**
     * A plain text search: the first package="..." anywhere in the manifest wins. None found
     * aborts the build.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    /**
     * True when a regular file exists at any depth.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            return files.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Many jars share one output directory, so same-named entries from a later jar replace earlier
     * ones. Directory entries are skipped because parents are created per file. Manifest and
     * signature files are left out.
     */
    static void unzipClasses(Path jar, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (entry.isDirectory() || name.startsWith("META-INF/MANIFEST") || name.endsWith(".SF")
                        || name.endsWith(".RSA") || name.endsWith(".DSA")) {
                    continue;
                }
                Path out = into.resolve(name).normalize();
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes, as the zip stream ends at the entry
                // boundary.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Extracts every entry, creating directories both from directory entries and from each file's
     * parent.
     */
    static void unzip(InputStream in, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                Path out = into.resolve(entry.getName()).normalize();
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * A missing source is a silent no-op. The walk yields each directory before its contents, so
     * folders exist before files are copied into them.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.collect(Collectors.toList())) {
                // The root relativizes to an empty path, which resolves to the target itself.
                Path out = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(out);
                } else {
                    Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * A missing directory is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            // A path sorts before every path extending it, so reverse order deletes each
            // directory's contents before the directory itself.
            for (Path file : files.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                Files.delete(file);
            }
        }
    }
}
