/*
 * Prepares AAR dependencies for an aapt v1 build in one pass through main. main first fills fw
 * from aapt's dump of the framework apk and androidAllAttrs by reflection on android-all. It then
 * unzips every AAR, unpacking jars and assets right away and keeping res files in memory while
 * collecting macros, so every macro is known before any file is rewritten. A second loop writes
 * each kept res file through inlineMacros, fixValues or fixAttributes and extractInline; these
 * share the static fw, macros, dropped and extAttrs. Finally extAttrs decides whether an extra
 * android apk is built before the single aapt package run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper, run by the pom with "java tools/AarPrep.java" (JDK 11+ single-file launch, no dependencies).
 *
 * For every AAR named in the classpath file (Maven order, from dependency:build-classpath):
 *  - extracts classes.jar and libs/*.jar into the classes folder (so javac/kotlinc/surefire see them);
 *  - copies res/ into work/res/NAME, rewritten so that Debian's aapt (v1, Android 10) and the
 *    API-29 framework-res.apk accept it:
 *      * drops res folders qualified -v30 and higher (they use API 30+ framework resources);
 *      * inlines <macro> resources (aapt2-only) at their @macro/ references;
 *      * turns <id name=".."/> into <item type="id" name=".."/>;
 *      * drops format="" on <attr name="android:..."> re-declarations in styleables;
 *      * keeps styleable entries for android: attrs newer than API 29 (android:lStar: AndroidX code reads
 *        R.styleable.ColorStateListItem_android_lStar) by linking against a tiny extra "android" package that
 *        defines just those attrs at their real ids, read from android-all's android.R$attr;
 *      * drops other android: attributes/style items that framework-res.apk (API 29) does not define, and
 *        values that reference missing @android: resources (none are left once -v30+ folders are dropped);
 *      * rewrites <dimen name="x">30%</dimen> as <item name="x" type="dimen">30%</item>;
 *      * turns forward references @id/x in layouts into @+id/x;
 *      * extracts inline <aapt:attr> XML (aapt2-only) into separate files NAME__N.xml;
 *  - collects the manifest package of every AAR that has a non-empty R.txt for --extra-packages.
 * Then runs aapt once to write R.java files and the resources apk.
 */
public class AarPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Matches a version qualifier only as a whole dash-separated segment: "drawable-v21" gives 21
     * and "values-night-v31" gives 31.
     */
    static final Pattern VQUAL = Pattern.compile("-v(\\d+)(?=-|$)");
    /**
     * Non-greedy and DOTALL, so each macro body ends at its own closing tag even across lines.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Group 1 is the resource type and group 2 the name; the optional + also matches @+android:
     * references.
     */
    static final Pattern ANDROID_REF = Pattern.compile("@\\+?android:([a-z-]+)/([A-Za-z0-9_.]+)");

    static Set<String> fw = new HashSet<>();         // "attr/lStar" style names present in framework-res.apk
    /**
     * Macro name to body; putIfAbsent makes the first definition in classpath order win.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Counts every attribute, item or styleable entry removed, whether for an unknown attr or a
     * bad reference, for the summary line.
     */
    static int dropped = 0;
    static Map<String, Integer> androidAllAttrs = new HashMap<>(); // android.R.attr of the runtime SDK (android-all)
    /**
     * The TreeSet keeps the generated attrs file in sorted order.
     */
    static Set<String> extAttrs = new TreeSet<>();                 // styleable android: attrs newer than framework-res

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Arguments are read as --key value pairs; a trailing key without a value is ignored and a
        // repeated key keeps its last value.
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Path cpFile = Paths.get(o.get("aar-classpath"));
        Path work = Paths.get(o.get("work"));
        Path classes = Paths.get(o.get("classes"));
        String aapt = o.getOrDefault("aapt", "aapt");
        String framework = o.get("framework");
        int maxApi = Integer.parseInt(o.getOrDefault("max-api", "29"));

        for (String line : run(List.of(aapt, "dump", "resources", framework)).split("\n")) {
            // A dump line holding "android:attr/theme:" adds "attr/theme"; group 2 stops at the
            // first colon.
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+?):").matcher(line);
            if (m.find()) fw.add(m.group(1) + "/" + m.group(2));
        }

        // A null parent loader makes android.R$attr come only from the android-all jar; its fields
        // are static, so getInt(null) reads the ids.
        try (java.net.URLClassLoader l = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(o.get("android-all")).toUri().toURL()}, null)) {
            for (java.lang.reflect.Field f : Class.forName("android.R$attr", true, l).getFields())
                if (f.getType() == int.class) androidAllAttrs.put(f.getName(), f.getInt(null));
        }

        List<Path> aars = new ArrayList<>();
        String cp = Files.readString(cpFile).trim();
        // An empty classpath file yields no AARs rather than one empty path.
        if (!cp.isEmpty()) for (String s : cp.split(File.pathSeparator)) aars.add(Paths.get(s.trim()));

        // Clears the previous run's rewritten res so folders dropped this time do not linger;
        // classes is not cleared.
        deleteTree(work.resolve("res"));
        Files.createDirectories(classes);
        Map<String, Map<String, byte[]>> resByAar = new LinkedHashMap<>();
        List<String> extraPackages = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Map<String, byte[]> res = new TreeMap<>();
            String manifest = "", rTxt = "";
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // Later AARs overwrite class files of the same name from earlier ones,
                        // because unjar copies with REPLACE_EXISTING.
                        try (InputStream in = z.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/")) {
                        // Keyed by the path below res/, such as "values/values.xml"; the TreeMap
                        // keeps the files sorted.
                        res.put(n.substring(4), z.getInputStream(e).readAllBytes());
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("R.txt")) {
                        rTxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.startsWith("assets/")) {
                        Path t = work.resolve(n);
                        Files.createDirectories(t.getParent());
                        // Assets of all AARs merge into work/assets, and a later file of the same
                        // name overwrites an earlier one.
                        Files.write(t, z.getInputStream(e).readAllBytes());
                    }
                }
            }
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A package is listed only when the AAR's R.txt is non-blank, and only once.
            if (!rTxt.isBlank() && pm.find() && !extraPackages.contains(pm.group(1))) extraPackages.add(pm.group(1));
            for (Map.Entry<String, byte[]> r : res.entrySet()) {
                if (r.getKey().startsWith("values") && r.getKey().endsWith(".xml")) {
                    Matcher mm = MACRO.matcher(new String(r.getValue(), StandardCharsets.UTF_8));
                    while (mm.find()) macros.putIfAbsent(mm.group(1), mm.group(2).trim());
                }
            }
            // AARs without resources get no folder in the second loop.
            if (!res.isEmpty()) resByAar.put(name, res);
        }

        List<String> resDirs = new ArrayList<>();
        for (Map.Entry<String, Map<String, byte[]>> a : resByAar.entrySet()) {
            Path dir = work.resolve("res").resolve(a.getKey());
            int files = 0;
            for (Map.Entry<String, byte[]> r : a.getValue().entrySet()) {
                String rel = r.getKey();
                int slash = rel.indexOf('/');
                // Entries lying directly under res/ have no type folder and are skipped.
                if (slash < 0) continue;
                String folder = rel.substring(0, slash);
                Matcher vm = VQUAL.matcher(folder);
                // With maxApi 29, "values-v30" and "drawable-night-v31" are skipped, while
                // "layout-v21" and folders without a version are kept.
                if (vm.find() && Integer.parseInt(vm.group(1)) > maxApi) continue;
                Path target = dir.resolve(rel);
                Files.createDirectories(target.getParent());
                if (!rel.endsWith(".xml")) { Files.write(target, r.getValue()); files++; continue; }
                String xml = new String(r.getValue(), StandardCharsets.UTF_8);
                xml = inlineMacros(xml);
                if (folder.startsWith("values")) {
                    xml = fixValues(xml);
                } else {
                    xml = fixAttributes(xml);
                    if (xml.contains(AAPT_NS)) {
                        // The type is the folder without qualifiers, such as "drawable" for
                        // "drawable-anydpi-v24"; it forms the @type/name references to the
                        // extracted files.
                        String type = folder.replaceFirst("-.*", "");
                        String base = target.getFileName().toString().replaceFirst("\\.xml$", "");
                        xml = extractInline(xml, type, base, target.getParent());
                    }
                }
                Files.writeString(target, xml);
                files++;
            }
            // Only folders that received at least one file are passed to aapt.
            if (files > 0) resDirs.add(dir.toString());
        }

        // The -S folders are added after this, the app's own res first and then the AARs in
        // classpath order.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", o.get("manifest"), "-I", framework));
        if (!extAttrs.isEmpty()) {
            // styleables name android: attrs that API 29 lacks (android:lStar): AndroidX code reads
            // R.styleable.X_android_lStar, so the field must exist. A second "android" package (-x gives id 0x01)
            // holds just these attrs, at their real ids taken from android-all.
            Path ext = work.resolve("android-ext");
            Files.createDirectories(ext.resolve("res/values"));
            Files.writeString(ext.resolve("AndroidManifest.xml"),
                    "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
            StringBuilder sb = new StringBuilder("<resources>\n");
            // Every name in extAttrs has an id in androidAllAttrs, because fixValues adds a name
            // only when androidAllAttrs holds it.
            for (String x : extAttrs) sb.append(String.format("  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n",
                    x, x, androidAllAttrs.get(x)));
            Files.writeString(ext.resolve("res/values/attrs.xml"), sb.append("</resources>\n").toString());
            // This apk is built before the main run, which links against it through a second -I.
            run(List.of(aapt, "package", "-f", "-x", "-M", ext.resolve("AndroidManifest.xml").toString(),
                    "-S", ext.resolve("res").toString(), "-F", ext.resolve("android-ext.apk").toString()));
            cmd.addAll(List.of("-I", ext.resolve("android-ext.apk").toString()));
            System.out.println("[AarPrep] android attrs missing from framework-res, added from android-all: " + extAttrs);
        }
        if (Files.isDirectory(Paths.get(o.get("res")))) { cmd.add("-S"); cmd.add(o.get("res")); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Path assets = Paths.get(o.get("assets"));
        if (Files.isDirectory(work.resolve("assets"))) {
            // When AARs brought assets, the app's assets are copied over them, so a same-named app
            // file wins and the merged folder goes to -A.
            if (Files.isDirectory(assets)) copyTree(assets, work.resolve("assets"));
            assets = work.resolve("assets");
        }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Files.createDirectories(Paths.get(o.get("r-java")));
        cmd.addAll(List.of("-J", o.get("r-java"), "--output-text-symbols", work.toString(), "-F", o.get("apk")));
        // The app's own package is removed so it is not listed as extra; packages from
        // --extra-packages are appended without checking for duplicates.
        extraPackages.remove(o.get("package"));
        if (o.containsKey("extra-packages")) extraPackages.addAll(List.of(o.get("extra-packages").split(":")));
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        System.out.println("[AarPrep] " + aars.size() + " AARs, " + macros.size() + " macros inlined, "
                + dropped + " API>" + maxApi + " attributes/items dropped");
        System.out.println("[AarPrep] " + String.join(" ", cmd));
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        int quiet = 0;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                // the extra "android" package makes aapt v1 warn about its entry count; nothing else is hidden
                if (line.contains("ResourceType W") || line.contains("Package not found for resource #0101")) quiet++;
                else System.out.println(line);
            }
        }
        // The output is read to its end before waitFor, so a full pipe cannot block aapt.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        if (quiet > 0) System.out.println("[AarPrep] aapt ok (" + quiet + " warnings about the extra android attrs hidden)");
    }

    static String inlineMacros(String xml) {
        // A macro body may itself reference a macro, so replacement repeats for up to 10 rounds:
        // @macro/a whose body is @macro/b takes two rounds; it stops early once no @macro/ is
        // left, and an unknown name throws.
        for (int depth = 0; depth < 10 && xml.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            xml = sb.toString();
        }
        return xml;
    }

    static boolean fwMissing(String type, String name) {
        // Keys have the form "type/name", matching what main stored from the dump.
        return !fw.contains(type + "/" + name);
    }

    /** true if the text references an @android: resource that framework-res.apk lacks */
    static boolean badRef(String text) {
        Matcher m = ANDROID_REF.matcher(text);
        while (m.find()) if (fwMissing(m.group(1), m.group(2))) return true;
        // Covers ?android:name and ?android:attr/name; both forms are checked as attrs.
        Matcher a = Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_]+)").matcher(text);
        while (a.find()) if (fwMissing("attr", a.group(1))) return true;
        return false;
    }

    static String fixValues(String xml) {
        // The macro definitions have already been inlined, so they are removed here.
        xml = MACRO.matcher(xml).replaceAll("");
        xml = xml.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>");
        xml = xml.replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>");
        // aapt v1 accepts a fraction as dimen only in the <item type="dimen"> form
        xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // <attr name="android:x" .../> or <attr name="android:x">...</attr> inside declare-styleable
        Matcher m = Pattern.compile("<attr\\b([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String rep;
            // An android: attr known to the framework is kept; one the framework lacks but
            // android-all has, such as lStar, is kept and recorded in extAttrs; one unknown to
            // both is removed. Every kept entry becomes self-closing without format, so any body
            // it had is dropped.
            if (fwMissing("attr", m.group(2)) && !androidAllAttrs.containsKey(m.group(2))) { rep = ""; dropped++; }
            else {
                if (fwMissing("attr", m.group(2))) extAttrs.add(m.group(2));
                rep = ("<attr" + m.group(1) + "name=\"android:" + m.group(2) + "\"" + m.group(3) + "/>")
                    .replaceAll("\\s+format=\"[^\"]*\"", "");
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        xml = sb.toString();
        // <item name="android:x">..</item> in styles: drop unknown attributes or values with unknown references
        m = Pattern.compile("<item\\s+name=\"(android:)?([A-Za-z0-9_.]+)\"\\s*(?:tools:\\w+=\"[^\"]*\"\\s*)?(/>|>(.*?)</item>)\\s*", Pattern.DOTALL).matcher(xml);
        sb = new StringBuilder();
        while (m.find()) {
            // Unlike styleable entries, an android: item has no android-all fallback: an attr that
            // framework-res lacks is dropped even if android-all defines it.
            boolean drop = (m.group(1) != null && fwMissing("attr", m.group(2))) || (m.group(4) != null && badRef(m.group(4)));
            if (drop) dropped++;
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String fixAttributes(String xml) {
        // aapt v1 resolves @id/x only if x was declared before; aapt2 does not care. @+id/ works for both.
        xml = xml.replaceAll("\"@id/", "\"@+id/");
        // Only android: attributes are checked, and each match takes its leading whitespace, so
        // removal leaves no gap; attributes in other namespaces stay as they are.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"([^\"]*)\"").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean drop = fwMissing("attr", m.group(1)) || badRef(m.group(2));
            if (drop) dropped++;
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** aapt2's inline XML: <aapt:attr name="android:drawable"><vector/></aapt:attr> becomes a file of its own. */
    static String extractInline(String xml, String type, String base, Path dir) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets getElementsByTagNameNS find aapt:attr by its URI, whatever
        // prefix the file uses.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        List<Element> attrs = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++) attrs.add((Element) list.item(i));
        Collections.reverse(attrs); // innermost first
        // n counts down as blocks are taken from the end, so in a file foo.xml with two blocks the
        // one first in document order becomes foo__0 and the later one foo__1. Processing inner
        // blocks first means that when an outer block is deep-copied, its inner blocks are already
        // replaced by references.
        int n = attrs.size();
        for (Element a : attrs) {
            Element child = null;
            for (Node c = a.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element) { child = (Element) c; break; }
            Element parent = (Element) a.getParentNode();
            // The block is removed even when it holds no element, in which case it simply
            // disappears and consumes no index.
            parent.removeChild(a);
            if (child == null) continue;
            String name = base + "__" + (--n);
            Document out = f.newDocumentBuilder().newDocument();
            Element r = (Element) out.importNode(child, true);
            out.appendChild(r);
            NamedNodeMap rootAttrs = root.getAttributes();
            // The root's namespace declarations, except the aapt one, are copied so prefixes such
            // as android: stay bound in the new file.
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr at = (Attr) rootAttrs.item(i);
                if ("http://www.w3.org/2000/xmlns/".equals(at.getNamespaceURI()) && !AAPT_NS.equals(at.getValue()))
                    r.setAttributeNS(at.getNamespaceURI(), at.getName(), at.getValue());
            }
            Files.writeString(dir.resolve(name + ".xml"), fixAttributes(serialize(out)));
            String attrName = a.getAttribute("name");
            String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
            // An android: name uses ANDROID_NS directly, another prefix is looked up from the
            // parent, and a name without a prefix gets no namespace; the value reads like
            // "@drawable/foo__0".
            String ns = prefix == null ? null : ("android".equals(prefix) ? ANDROID_NS : parent.lookupNamespaceURI(prefix));
            parent.setAttributeNS(ns, attrName, "@" + type + "/" + name);
        }
        return serialize(doc);
    }

    static String serialize(Document d) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path t = dest.resolve(n).normalize();
            // Entries whose normalized path lands outside dest, such as "../x", are skipped.
            if (!t.startsWith(dest)) continue;
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Stderr is merged into stdout and read to its end before waitFor; a non-zero exit throws
        // with the whole output.
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(cmd + " failed:\n" + s);
        return s;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is empty by the
            // time it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var s = Files.walk(from)) {
            // The walk yields each folder before its contents, so folders exist before files are
            // copied in; existing files are replaced.
            for (Path x : s.toList()) {
                Path t = to.resolve(from.relativize(x).toString());
                if (Files.isDirectory(x)) Files.createDirectories(t);
                else Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
