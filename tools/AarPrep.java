/*
 * Unpacks a build's AAR dependencies, runs aapt once over the app and library resources, and
 * prepares Android test and Kotlin sources. main reads key=value arguments and walks the AAR
 * lists. For each AAR it copies the class jars into the main or test output. For main-scope AARs
 * it also cleans the res folder with dropNewerThan and fixValues and records the manifest package.
 * It then builds and runs the aapt command, writes Synthetic's sources, and writes a properties
 * file naming the manifest and resource package. If aapt fails the process exits, so neither of
 * the last two outputs is written.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin with Java's single-file source launcher.
 * 1. Unzips every AAR that Maven resolved (lists written by dependency:build-classpath):
 *    classes.jar and libs/*.jar go into target/classes (main) or target/test-classes (test-only),
 *    res/ stays in target/aar/NAME/res for aapt.
 * 2. Runs Debian's aapt v1 once: R.java for the app and every AAR package, plus resources.ap_.
 * 3. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
 * 4. Generates the synthetic view properties from the layouts.
 * Args: key=value pairs (see below).
 */
public class AarPrep {
  public static void main(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Each argument is split at its first '=', so "a=b=c" maps a to "b=c", and a repeated key
    // keeps its last value. An argument with no '=' makes substring throw.
    for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
    Path target = Paths.get(o.get("target"));
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path aarDir = target.resolve("aar");
    List<String> mainAars = readList(Paths.get(o.get("mainList")));
    // The test list is walked as the full set. An AAR that appears only there is unpacked into
    // test-classes and contributes no resources.
    List<String> allAars = readList(Paths.get(o.get("testList")));
    List<String> resDirs = new ArrayList<>();
    List<String> pkgs = new ArrayList<>();
    Set<String> seen = new HashSet<>();
    for (String aar : allAars) {
      // The seen set makes each AAR path unpack once, even if it is listed twice.
      if (!seen.add(aar)) continue;
      boolean main = mainAars.contains(aar);
      // For example, /repo/core-1.2.aar unpacks into target/aar/core-1.2.
      String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = aarDir.resolve(name);
      // The whole archive is extracted with a null skip prefix, so its META-INF signature files
      // stay in the unpacked copy.
      unzip(Paths.get(aar), dir, null);
      Path out = main ? classes : testClasses;
      Files.createDirectories(out);
      Path cj = dir.resolve("classes.jar");
      // Classes from later jars overwrite same-named files already in the output, because unzip
      // replaces existing files.
      if (Files.exists(cj)) unzip(cj, out, "META-INF/");
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
        for (Path j : ds) unzip(j, out, "META-INF/");
      }
      if (Files.isDirectory(dir.resolve("jni"))) System.out.println("[aar] " + name + " has jni/ native libs (ignored)");
      if (!main) continue;
      Path res = dir.resolve("res");
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // Dropping folders runs before the hasFiles check, so a res folder emptied by it is never
      // passed to aapt.
      if (Files.isDirectory(res) && o.containsKey("maxResApi")) dropNewerThan(res, Integer.parseInt(o.get("maxResApi")));
      if (Files.isDirectory(res) && hasFiles(res)) { fixValues(res); resDirs.add(res.toString()); }
      // The app's own package is left out because aapt already writes R for the manifest package.
      // The list keeps first-seen order without duplicates.
      if (pkg != null && !pkgs.contains(pkg) && !pkg.equals(o.get("appPackage"))) pkgs.add(pkg);
    }
    Path rDir = Paths.get(o.get("rDir"));
    Files.createDirectories(rDir);
    Path ap = target.resolve("resources.ap_");
    // "-m" makes aapt create package directories under the -J directory, and -F names the packaged
    // resource file. The tool defaults to "aapt" on the PATH.
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", o.get("manifest"), "-I", o.get("frameworkRes"), "-J", rDir.toString(), "-F", ap.toString()));
    // The app res comes first, so under aapt's left-to-right precedence its resources override
    // same-named library ones.
    cmd.add("-S"); cmd.add(o.get("res"));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    // Assets are given as a comma list, and entries that are not existing directories are skipped.
    if (o.containsKey("assets")) for (String dir : o.get("assets").split(",")) if (Files.isDirectory(Paths.get(dir))) { cmd.add("-A"); cmd.add(dir); }
    // For example, [a.b, c.d] becomes "a.b:c.d", and aapt writes an R.java for each package.
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    // The command is saved before running, so it can still be read after a failure. Arguments are
    // joined with single spaces and are not quoted.
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) { System.err.println("aapt failed, rc=" + rc + "; command in target/aapt-command.txt"); System.exit(rc); }
    // Only the app's res directory is scanned, so ids defined only in AAR layouts get no
    // properties.
    if (o.containsKey("syntheticOut")) Synthetic.generate(Paths.get(o.get("res")), Paths.get(o.get("syntheticOut")), o.get("appPackage"));
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties pr = new Properties();
    // Absolute paths keep the properties valid whatever working directory the tests run from.
    pr.setProperty("android_merged_manifest", Paths.get(o.get("manifest")).toAbsolutePath().toString());
    pr.setProperty("android_resource_apk", ap.toAbsolutePath().toString());
    pr.setProperty("android_custom_package", o.get("appPackage"));
    try (Writer w = Files.newBufferedWriter(cfg)) { pr.store(w, "written by tools/AarPrep.java"); }
    System.out.println("[aar] " + allAars.size() + " AARs, " + resDirs.size() + " res dirs, R packages: " + pkgs);
  }

  /**
   * AARs are built with aapt2; Debian's aapt v1 is stricter. Rewrites, in the unzipped copy only:
   *  - values: <id name="x"/> (aapt2 short form) to <item type="id" name="x"/>;
   *  - values: <attr format=".." name="android:x"/> inside declare-styleable: drop format (v1: "already defined");
   *  - other xml (layout, xml, menu...): "@id/x" to "@+id/x" (v1 rejects forward references to ids).
   */
  static void fixValues(Path res) throws IOException {
    // For example, <attr name="android:textColor" format="color"/> becomes <attr
    // name="android:textColor"/>. Attributes outside the android namespace keep their format.
    Pattern attr = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*/>");
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        if (!Files.isDirectory(d)) continue;
        // Matching is by prefix, so values-v21 and values-night are treated as values folders too.
        boolean values = d.getFileName().toString().startsWith("values");
        try (DirectoryStream<Path> xs = Files.newDirectoryStream(d, "*.xml")) {
          for (Path x : xs) {
            String s = Files.readString(x), t;
            if (values) {
              // For example, <id name="x"/> becomes <item type="id" name="x"/>. The rewrite only
              // matches when name is the sole attribute.
              t = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
              Matcher m = attr.matcher(t);
              StringBuilder b = new StringBuilder();
              while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(m.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
              m.appendTail(b);
              t = b.toString();
            } else {
              // This is a plain text replace, so every quoted value starting with @id/ changes.
              // For example, layout_below="@id/title" becomes "@+id/title".
              t = s.replace("\"@id/", "\"@+id/");
            }
            // A file is only rewritten when something changed.
            if (!t.equals(s)) Files.writeString(x, t);
          }
        }
      }
    }
  }

  /** Optional: delete an AAR's res folders qualified -vNN with NN above the framework's API (e.g. values-v31). */
  static void dropNewerThan(Path res, int api) throws IOException {
    // For example, with api 30, values-v31 and values-night-v31 are deleted while values-v21 and
    // values-night are kept.
    Pattern v = Pattern.compile(".*-v(\\d+)$");
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        Matcher m = v.matcher(d.getFileName().toString());
        if (m.matches() && Integer.parseInt(m.group(1)) > api) {
          // Reverse path order deletes children before their parent directories. Failed deletes
          // are ignored.
          try (var w = Files.walk(d)) { w.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
          System.out.println("[aar] dropped " + res.getParent().getFileName() + "/res/" + d.getFileName());
        }
      }
    }
  }

  static List<String> readList(Path f) throws IOException {
    List<String> l = new ArrayList<>();
    if (!Files.exists(f)) return l;
    // The file is one line of paths joined by the platform path separator, and anything not ending
    // in .aar, such as plain jars, is dropped. A missing file gives an empty list.
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (s.endsWith(".aar")) l.add(s);
    return l;
  }

  /**
   * Returns true if any regular file exists at any depth, so a tree of empty folders counts as
   * empty.
   */
  static boolean hasFiles(Path d) throws IOException { try (var s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); } }

  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    // The first package="..." anywhere in the text is taken. The manifest is matched with a regex,
    // not parsed as XML.
    Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  static void unzip(Path zip, Path dest, String skipPrefix) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Only the null-ness of skipPrefix is tested. When it is set, the jar manifest and the
        // .SF/.RSA/.DSA files directly under META-INF are dropped, and other META-INF entries are
        // still copied.
        if (skipPrefix != null && (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"))) continue;
        if (n.equals("module-info.class") || n.endsWith("/module-info.class")) continue;
        Path t = dest.resolve(n).normalize();
        // Entries whose normalized path leaves dest, such as "../x", are skipped.
        if (!t.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // Files.copy reads only the current entry, because ZipInputStream signals end of stream at
        // each entry boundary.
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}

/**
 * Stand-in for the removed Kotlin Android Extensions "synthetic" view properties: for each app layout
 * res/layout*&#47;NAME.xml writes package kotlinx.android.synthetic.main.NAME (receivers Activity, Fragment,
 * Dialog) and kotlinx.android.synthetic.main.NAME.view (receiver View), one property per android:id="@+id/x",
 * typed by the XML tag. A Java helper returns platform types, so both `x.text` and `x?.text` compile, as with KAE.
 */
class Synthetic {
  static void generate(Path res, Path out, String appPkg) throws IOException {
    // The TreeMap is keyed by file name, so a layout in both layout and layout-land merges into
    // one id map. Output is also generated in name order.
    Map<String, Map<String, String>> layouts = new TreeMap<>();
    // Group 1 is the tag name and group 2 is its double-quoted attributes. Closing tags and
    // comments never match, because the name must start with a letter.
    Pattern tag = Pattern.compile("<([A-Za-z][\\w.]*)((?:\\s+[\\w:]+\\s*=\\s*\"[^\"]*\")*)\\s*/?>");
    // Only "@+id/" declarations create properties; "@id/" references are ignored.
    Pattern id = Pattern.compile("android:id\\s*=\\s*\"@\\+id/(\\w+)\"");
    Pattern cls = Pattern.compile("\\bclass\\s*=\\s*\"([\\w.$]+)\"");
    if (!Files.isDirectory(res)) return;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "layout*")) {
      for (Path d : ds) try (DirectoryStream<Path> xs = Files.newDirectoryStream(d, "*.xml")) {
        for (Path x : xs) {
          String name = x.getFileName().toString().replace(".xml", "");
          Map<String, String> ids = layouts.computeIfAbsent(name, k -> new LinkedHashMap<>());
          Matcher m = tag.matcher(Files.readString(x));
          while (m.find()) {
            Matcher im = id.matcher(m.group(2));
            if (!im.find()) continue;
            String t = m.group(1);
            Matcher cm = cls.matcher(m.group(2));
            // A lowercase <view class="com.ex.Foo"> element is typed by its class attribute.
            if (t.equals("view") && cm.find()) t = cm.group(1);
            String type = viewType(t);
            String prev = ids.putIfAbsent(im.group(1), type);
            // For example, if title is a TextView in layout but a Button in layout-land, the
            // property is widened to android.view.View.
            if (prev != null && !prev.equals(type)) ids.put(im.group(1), "android.view.View");
          }
        }
      }
    }
    Path base = out.resolve("kotlinx/android/synthetic");
    Files.createDirectories(base);
    // The cast to T is unchecked. The View overload returns null for a null view, so a Fragment
    // whose getView is null also yields null.
    Files.writeString(base.resolve("SyntheticFinder.java"), "package kotlinx.android.synthetic;\n\n"
        + "/** Generated: platform-typed lookups for the synthetic view properties. */\n"
        + "@SuppressWarnings(\"unchecked\")\npublic final class SyntheticFinder {\n  private SyntheticFinder() {}\n"
        + "  public static <T extends android.view.View> T find(android.app.Activity a, int id) { return (T) a.findViewById(id); }\n"
        + "  public static <T extends android.view.View> T find(android.app.Dialog d, int id) { return (T) d.findViewById(id); }\n"
        + "  public static <T extends android.view.View> T find(android.view.View v, int id) { return v == null ? null : (T) v.findViewById(id); }\n"
        + "  public static <T extends android.view.View> T find(androidx.fragment.app.Fragment f, int id) { return find(f.getView(), id); }\n}\n");
    for (Map.Entry<String, Map<String, String>> l : layouts.entrySet()) {
      StringBuilder a = new StringBuilder(), v = new StringBuilder();
      String pkg = "kotlinx.android.synthetic.main." + l.getKey();
      a.append("@file:Suppress(\"unused\", \"RemoveExplicitTypeArguments\")\npackage ").append(pkg).append("\n\nimport kotlinx.android.synthetic.SyntheticFinder\n\n");
      v.append("@file:Suppress(\"unused\", \"RemoveExplicitTypeArguments\")\npackage ").append(pkg).append(".view\n\nimport kotlinx.android.synthetic.SyntheticFinder\n\n");
      for (Map.Entry<String, String> e : l.getValue().entrySet()) {
        // For example, id title of type android.widget.TextView in app com.ex gives
        // SyntheticFinder.find<android.widget.TextView>(this, com.ex.R.id.title).
        String call = "SyntheticFinder.find<" + e.getValue() + ">(this, " + appPkg + ".R.id." + e.getKey() + ")";
        // The same call text is reused for each receiver, and the static type of this picks the
        // matching find overload.
        for (String recv : List.of("android.app.Activity", "androidx.fragment.app.Fragment", "android.app.Dialog"))
          a.append("val ").append(recv).append(".").append(e.getKey()).append(" get() = ").append(call).append("\n");
        v.append("val android.view.View.").append(e.getKey()).append(" get() = ").append(call).append("\n");
      }
      // For example, layout main writes kotlinx/android/synthetic/main/main/main.kt and
      // kotlinx/android/synthetic/main/main/view/main.kt.
      Path dir = out.resolve(pkg.replace('.', '/'));
      Files.createDirectories(dir.resolve("view"));
      Files.writeString(dir.resolve(l.getKey() + ".kt"), a.toString());
      Files.writeString(dir.resolve("view/" + l.getKey() + ".kt"), v.toString());
    }
    System.out.println("[aar] synthetic view properties for " + layouts.size() + " layouts");
  }

  static String viewType(String tag) {
    // A dotted name is taken as fully qualified, with '$' turned into '.' for nested classes, as
    // can come from a class attribute.
    if (tag.contains(".")) return tag.replace('$', '.');
    switch (tag) {
      case "include": case "merge": case "fragment": case "View": return "android.view.View";
      case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
      case "WebView": return "android.webkit.WebView";
      // Any other short tag is assumed to be in android.widget, so Button maps to
      // android.widget.Button.
      default: return "android.widget." + tag;
    }
  }
}
