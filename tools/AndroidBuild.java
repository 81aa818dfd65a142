import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of a Maven-only build (no Gradle, no Android SDK), run by exec-maven-plugin
 * as `java tools/AndroidBuild.java --basedir=.. --build=target --package=.. --framework=..framework-res.apk`.
 *
 * Reads target/aar/main.txt and target/aar/all.txt (written by maven-dependency-plugin:build-classpath,
 * includeTypes=aar), then:
 *  1. unpacks every AAR into target/aar/unpacked/NAME/;
 *  2. copies the classes of its classes.jar and libs/*.jar into target/classes (main AARs) or
 *     target/test-classes (test-only AARs), so javac, kotlinc and surefire see them;
 *  3. rewrites the AARs' res/ where aapt2-only syntax would stop aapt v1 (see fixRes);
 *  4. runs aapt v1: R.java + R.txt for the app package and the resource APK target/aar/resources.ap_
 *     (with src/main/assets), then writes an R.java for every AAR package that has an R.txt, holding the
 *     symbols of that R.txt with the app's final ids (what --extra-packages does, but ~50x smaller);
 *  5. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path.
 * Skips all of it when its inputs are unchanged (target/aar/inputs.stamp). ANDROID_BUILD_VERBOSE=1 prints more.
 */
public class AndroidBuild {
  static Path base, build;
  static String appPackage;
  static String framework;
  static Set<String> frameworkAttrs;
  static boolean verbose = System.getenv("ANDROID_BUILD_VERBOSE") != null;

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    Map<String, String> a = new HashMap<>();
    // Each argument is "--key=value": the first two characters are cut off and the key ends at the
    // first '='. An argument without '=' makes indexOf return -1, so substring throws.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(2, i), s.substring(i + 1)); }
    base = Paths.get(a.get("basedir")).toAbsolutePath();
    build = Paths.get(a.get("build")).toAbsolutePath();
    appPackage = a.get("package");
    framework = a.get("framework");
    String aapt = a.getOrDefault("aapt", "aapt");

    Path aarDir = build.resolve("aar");
    List<Path> mainAars = readList(aarDir.resolve("main.txt"));
    List<Path> allAars = readList(aarDir.resolve("all.txt"));
    Set<Path> mainSet = new HashSet<>(mainAars);
    List<Path> testAars = allAars.stream().filter(p -> !mainSet.contains(p)).collect(Collectors.toList());

    // This runs before the up-to-date check, so main-src is rebuilt on every run, even when the
    // rest is skipped.
    copySources();

    // up to date? (same AARs, same app res/assets/manifest, same tool, outputs still there)
    Path stamp = aarDir.resolve("inputs.stamp");
    String fingerprint = fingerprint(allAars, mainAars);
    Path classesMarker = build.resolve("classes/META-INF/aar-classes.stamp");
    // A matching stamp is not enough; the outputs must still exist. The marker lives inside
    // target/classes, so wiping only that directory forces the AAR classes to be copied again.
    if (Files.exists(stamp) && read(stamp).equals(fingerprint) && Files.exists(classesMarker)
        && Files.exists(aarDir.resolve("resources.ap_")) && Files.isDirectory(build.resolve("generated-sources/r"))) {
      System.out.println("AndroidBuild: up to date");
      return;
    }
    // The stamp is removed before any work and written again only at the very end, so a run that
    // fails halfway is never taken as up to date.
    Files.deleteIfExists(stamp);

    Path unpacked = aarDir.resolve("unpacked");
    // Cleared so that AARs dropped from the list, and earlier fixRes edits, leave nothing behind.
    deleteTree(unpacked);
    Files.createDirectories(unpacked);
    // This must come before the loop, because fixRes reads frameworkAttrs.
    frameworkAttrs = loadFrameworkAttrs(aapt, aarDir);

    Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
    List<Path> resDirs = new ArrayList<>();
    Map<String, List<Path>> libraryRs = new TreeMap<>();
    for (Path aar : allAars) {
      boolean isMain = mainSet.contains(aar);
      Path dir = unpacked.resolve(nameOf(aar));
      unzip(aar, dir);
      Path target = isMain ? classes : testClasses;
      if (Files.exists(dir.resolve("classes.jar"))) unzipClasses(dir.resolve("classes.jar"), target);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
        // Sorted, so when two jars hold the same entry the same one wins on every run (later
        // copies replace earlier ones).
        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) unzipClasses(j, target);
      }
      Path res = dir.resolve("res");
      // Only main AARs reach aapt; test-only AARs give classes only.
      if (isMain && Files.isDirectory(res) && hasFiles(res)) {
        fixRes(res);
        resDirs.add(res);
      }
      // a library R class is needed where the AAR's R.txt lists symbols (its code reads its own R fields)
      Path rTxt = dir.resolve("R.txt");
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // No R class is made for a manifest without a package, for the app's own package, or for an
      // empty R.txt. AARs sharing one package are merged into one R.java.
      if (isMain && pkg != null && !pkg.equals(appPackage) && Files.exists(rTxt) && Files.size(rTxt) > 0)
        libraryRs.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
    }

    // aapt v1
    Path gen = build.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = aarDir.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    // -m writes R.java under package folders in -J. With several -S, aapt v1 lets the first match
    // win, so the app's res overrides the AARs'. --auto-add-overlay lets later dirs add resources
    // the earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", aarDir.toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    // aapt v1 takes one asset folder: the app's assets, then those of the AARs (ThreeTenABP's time-zone data)
    Path assets = aarDir.resolve("assets");
    // Cleared and refilled each run. copyTree keeps the first copy of a path, so the app's assets
    // beat the AARs', and earlier AARs beat later ones.
    deleteTree(assets);
    List<Path> assetDirs = new ArrayList<>(List.of(base.resolve("src/main/assets")));
    for (Path aar : mainAars) assetDirs.add(unpacked.resolve(nameOf(aar)).resolve("assets"));
    for (Path d : assetDirs) if (Files.isDirectory(d)) copyTree(d, assets, false);
    if (Files.isDirectory(assets) && hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // Written before aapt runs, so a failing command can be rerun by hand.
    Files.writeString(aarDir.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The whole output is read before waitFor, so a full pipe cannot stall aapt.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0 || verbose) System.out.print(out);
    // Exiting here skips the stamp write, so the next run starts from scratch.
    if (rc != 0) { System.err.println("aapt failed (" + rc + "); command in " + aarDir.resolve("aapt-command.txt")); System.exit(rc); }
    // R classes of the libraries: only the symbols each AAR's R.txt names, with the app's final ids.
    // (aapt --extra-packages would write the whole app R (~48k lines here) once per library: 40x slower to compile.)
    writeLibraryRs(aarDir.resolve("R.txt"), libraryRs, gen);

    // Robolectric's build-system API (binary resources): test_config.properties on the test class path
    Path cfg = build.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/AndroidBuild.java"); }
    Files.createDirectories(classesMarker.getParent());
    Files.writeString(classesMarker, fingerprint);
    Files.writeString(stamp, fingerprint);
    // The +1 counts the app's own R package.
    System.out.printf("AndroidBuild: %d AARs (%d test-only), %d res dirs, %d R packages, %d ms%n",
        allAars.size(), testAars.size(), resDirs.size(), libraryRs.size() + 1, System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- resource rewriting for aapt v1
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ID_TAG2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
  static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>");
  static final Pattern FORMAT = Pattern.compile("\\s*format=\"([^\"]*)\"");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLE_ITEM_ANDROID = Pattern.compile("[ \\t]*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>[ \\t]*\\r?\\n?", Pattern.DOTALL);
  static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  static final Pattern NEW_API_DIR = Pattern.compile(".*-v(\\d+)(-.*)?$");

  /**
   * aapt v1 (API 29) does not understand some things that aapt2 accepts and that newer AARs use.
   * Each rewrite keeps the meaning for aapt v1 + an API 29 framework:
   *  - drop res/*-v30+ directories (they reference API 30+ framework resources, e.g. @android:color/system_*)
   *  - <id name="x"/>               -> <item type="id" name="x"/>
   *  - <dimen name="x">30%</dimen>  -> <item type="dimen" format="fraction" name="x">30%</item>
   *  - <macro>/@macro/ (aapt2 macros) -> expanded in place
   *  - <attr name="android:x" format=".."/> in a styleable -> format removed (aapt v1 takes it as a redefinition)
   *  - <attr name="android:lStar"/> (any android attr missing from the framework) -> a local attr "android_lStar",
   *    so the R.styleable field (e.g. ColorStateListItem_android_lStar) the library's code reads still exists
   *  - <item name="android:x"> in styles, android:x="" in XML files, for x missing from the framework -> dropped
   *  - "@id/x" in layouts (forward references) -> "@+id/x"
   */
  static void fixRes(Path res) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
    for (Path d : dirs) {
      Matcher m = NEW_API_DIR.matcher(d.getFileName().toString());
      // Any folder whose name ends in -vNN with NN of 30 or more is deleted, e.g. values-night-v31
      // or drawable-v30.
      if (m.matches() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
    }
    // macros (aapt2): collect, then expand
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : xmls) {
      // Macros are collected only from values* folders but expanded in every XML file.
      if (!isValues(f)) continue;
      Matcher m = MACRO.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // Each pass resolves at least one more level of macros that use other macros. Chains deeper
    // than ten, or cycles, keep their leftover @macro/ references.
    for (int i = 0; i < 10; i++) for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(expandMacros(e.getValue(), macros));
    for (Path f : xmls) {
      String s = read(f), o = s;
      if (!macros.isEmpty()) {
        // Definitions are stripped from every file so aapt v1 never sees <macro>; this only
        // happens when some macro was found.
        s = MACRO.matcher(s).replaceAll("");
        s = expandMacros(s, macros);
      }
      if (isValues(f)) {
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = ID_TAG2.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        s = replace(ANDROID_ATTR_DECL, s, m -> {
          String name = m.group(2), rest = m.group(1) + m.group(3);
          Matcher fm = FORMAT.matcher(rest);
          String format = fm.find() ? fm.group(1) : null;
          rest = FORMAT.matcher(rest).replaceAll("");
          // An attr the framework defines stays an android: reference with only its format
          // removed; the other attributes keep their order.
          if (frameworkAttrs.contains(name)) return "<attr " + rest.trim() + (rest.isBlank() ? "" : " ") + "name=\"android:" + name + "\"" + m.group(4) + ">";
          // A declared format is kept. Without one, lStar gets float and the rest get a broad
          // union, so any value still compiles.
          if (format == null) format = "lStar".equals(name) ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction";
          return "<attr name=\"android_" + name + "\" format=\"" + format + "\"" + m.group(4) + ">";
        });
        // The pattern takes the indentation and the line end too, so no blank line is left behind.
        s = replace(STYLE_ITEM_ANDROID, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
      } else {
        // Outside values folders every "@id/ becomes "@+id/, so a forward reference declares the
        // id.
        s = s.replace("\"@id/", "\"@+id/");
        s = replace(XML_ANDROID_ATTR, s, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
      }
      if (!s.equals(o)) {
        Files.writeString(f, s);
        if (verbose) System.out.println("  fixed " + res.relativize(f));
      }
    }
  }

  /**
   * Any folder starting with "values" counts, e.g. values-night or values-v21.
   */
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static String expandMacros(String s, Map<String, String> macros) {
    return replace(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
  }

  static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /** Names of the attrs the framework (-I) defines, from `aapt dump resources`; cached per framework file. */
  static Set<String> loadFrameworkAttrs(String aapt, Path aarDir) throws Exception {
    Path cache = aarDir.resolve("framework-attrs.txt");
    File fw = new File(framework);
    if (!fw.isFile()) throw new FileNotFoundException(framework + " (install the Debian package android-framework-res)");
    // The cache is reused until the framework file is newer than it. A failed dump, or one with no
    // attrs, throws before the cache is written.
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).toMillis() < fw.lastModified()) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
      Set<String> attrs = new TreeSet<>();
      Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
        String line;
        while ((line = r.readLine()) != null) { Matcher m = sp.matcher(line); if (m.find()) attrs.add(m.group(1)); }
      }
      if (p.waitFor() != 0 || attrs.isEmpty()) throw new IOException("aapt dump resources " + framework + " failed");
      Files.createDirectories(aarDir);
      Files.write(cache, attrs);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  // ---------------------------------------------------------------- library R classes
  /** R.txt line: "int attr foo 0x7f010001", "int[] styleable Foo { 0x7f010001, 0x7f010002 }", "int styleable Foo_bar 0" */
  static final Pattern R_LINE = Pattern.compile("(int\\[\\]|int) (\\w+) (\\w+) (.*)");

  static void writeLibraryRs(Path appRTxt, Map<String, List<Path>> libraryRs, Path gen) throws IOException {
    // E.g. "attr foo" -> {"int", "0x7f010001"}. A styleable array keeps its "{ ... }" text as the
    // value.
    Map<String, String[]> app = new HashMap<>();          // "type name" -> {javaType, value}
    for (String line : Files.readAllLines(appRTxt)) {
      Matcher m = R_LINE.matcher(line.trim());
      if (m.matches()) app.put(m.group(2) + " " + m.group(3), new String[] {m.group(1), m.group(4)});
    }
    for (Map.Entry<String, List<Path>> e : libraryRs.entrySet()) {
      Map<String, Map<String, String[]>> byType = new TreeMap<>();
      int missing = 0;
      for (Path rTxt : e.getValue()) for (String line : Files.readAllLines(rTxt)) {
        Matcher m = R_LINE.matcher(line.trim());
        if (!m.matches()) continue;
        String[] v = app.get(m.group(2) + " " + m.group(3));
        // Symbols missing from the app's R.txt are skipped and counted, not written.
        if (v == null) { missing++; continue; }               // e.g. only in a dropped -v31 dir
        // TreeMaps sort types and fields, so the output is the same between runs. A symbol in two
        // R.txt files of one package is written once.
        byType.computeIfAbsent(m.group(2), k -> new TreeMap<>()).put(m.group(3), v);
      }
      StringBuilder sb = new StringBuilder("/* generated by tools/AndroidBuild.java from R.txt */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, Map<String, String[]>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (Map.Entry<String, String[]> f : t.getValue().entrySet())
          sb.append("    public static final ").append(f.getValue()[0]).append(' ').append(f.getKey()).append(" = ")
              .append(f.getValue()[1]).append(";\n");
        sb.append("  }\n");
      }
      sb.append("}\n");
      // E.g. package androidx.core goes to androidx/core/R.java under generated-sources/r.
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb);
      if (verbose && missing > 0) System.out.println("  " + e.getKey() + ": " + missing + " R.txt symbols not in the app's resources");
    }
  }

  // ---------------------------------------------------------------- sources
  /** target/main-src = src/main/java less the paths listed in build-excluded.txt (not yet in the build). */
  static void copySources() throws IOException {
    Path list = base.resolve("build-excluded.txt"), out = build.resolve("main-src");
    Set<String> excluded = new HashSet<>();
    // Entries are paths relative to basedir (src/main/java/...), one per line; blank lines and
    // lines starting with # are ignored.
    if (Files.exists(list)) for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
    deleteTree(out);
    Path src = base.resolve("src/main/java");
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        if (excluded.contains(base.relativize(f).toString())) continue;
        Path t = out.resolve(src.relativize(f));
        Files.createDirectories(t.getParent());
        // No copy option is given, but deleteTree above guarantees the target is absent.
        Files.copy(f, t);
      }
    }
  }

  static void copyTree(Path from, Path to, boolean replace) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(f).toString());
        // With replace false an existing file is kept, so REPLACE_EXISTING only matters when
        // replace is true.
        if (Files.exists(t) && !replace) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------------------------------------------------------------- helpers
  static String fingerprint(List<Path> allAars, List<Path> mainAars) throws IOException {
    StringBuilder sb = new StringBuilder("framework " + framework + " " + new File(framework).lastModified() + "\n");
    sb.append("package ").append(appPackage).append('\n');
    // Each AAR is identified by path, size and main/test role, not content. Moving an AAR between
    // the lists also forces a rebuild.
    for (Path p : allAars) sb.append(mainAars.contains(p) ? "main " : "test ").append(p).append(' ').append(Files.size(p)).append('\n');
    List<Path> inputs = new ArrayList<>(List.of(base.resolve("src/main/AndroidManifest.xml"), base.resolve("tools/AndroidBuild.java")));
    for (String d : List.of("src/main/res", "src/main/assets")) {
      Path dir = base.resolve(d);
      if (Files.isDirectory(dir)) try (Stream<Path> s = Files.walk(dir)) { s.sorted().forEach(inputs::add); }
    }
    for (Path p : inputs) if (Files.exists(p))
      sb.append(p).append(' ').append(Files.isRegularFile(p) ? Files.size(p) + " " + Files.getLastModifiedTime(p).toMillis() : "dir").append('\n');
    return sb.toString();
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = read(f).trim();
    if (s.isEmpty()) return List.of();
    // The file is one line joined with the platform path separator (':' or ';').
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty()).map(Paths::get).collect(Collectors.toList());
  }

  /** group.artifact-version from a local-repository path .../group/dirs/artifact/version/artifact-version.aar */
  static String nameOf(Path aar) {
    Path v = aar.getParent(), a = v.getParent();
    List<String> group = new ArrayList<>();
    // Climbs from the artifact folder up to one named "repository", or to the root. E.g.
    // .../repository/androidx/core/core/1.0/core-1.0.aar gives "androidx.core_core-1.0".
    for (Path g = a.getParent(); g != null && g.getFileName() != null && !g.getFileName().toString().equals("repository"); g = g.getParent())
      group.add(0, g.getFileName().toString());
    return String.join(".", group) + "_" + aar.getFileName().toString().replaceAll("\\.aar$", "");
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // The first package="..." anywhere in the file is taken.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path out = dest.resolve(e.getName()).normalize();
        // Entries whose normalized path leaves dest, such as "../x", are skipped.
        if (!out.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Copy the .class files and resources of a jar into a class directory (not its manifest, signatures or module-info). */
  static void unzipClasses(Path jar, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // All jars share one class directory, so each jar's manifest, signature files and
        // module-info are left out rather than overwriting one another.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directories.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
