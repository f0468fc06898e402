#!/usr/bin/env python3
"""Does what the Android Gradle plugin would do before javac, for Maven (pom.xml runs it at generate-sources):
puts each AAR's classes on the class path (unzipped into target/classes, test-only AARs into target/test-classes),
rewrites the libraries' resources into the form Debian's aapt (v1) reads, links them with src/main/res into
target/app.ap_, generates R for the app and for the library packages whose bytecode names their R, and writes
Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
APP_PACKAGE = "com.raldebex.rsapptivelearn"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = "0x01010647"  # android.R.attr.lStar in android-all 15


def aars(scope):
    folder = os.path.join(TARGET, "aars", scope)
    return sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []


def unpack(aar, scope, classes_dir):
    """Unzips the AAR under target/aar/NAME and its jars into classes_dir; returns the unpacked folder."""
    out = os.path.join(TARGET, "aar", aar[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(os.path.join(TARGET, "aars", scope, aar)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] if os.path.isfile(os.path.join(out, "classes.jar")) else []
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            subprocess.run(["unzip", "-qqo", jar, "-d", classes_dir], check=True)
    return out


def manifest_package(folder):
    with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def names_own_r(folder, package):
    jar = os.path.join(folder, "classes.jar")
    if not os.path.isfile(jar):
        return False
    needle = (package.replace(".", "/") + "/R$").encode()
    with zipfile.ZipFile(jar) as z:
        return any(needle in z.read(n) for n in z.namelist() if n.endswith(".class"))


QUALIFIER_V = re.compile(r"-v(\d+)$")


def rewrite_res(src, dst, macros):
    """Copies a library's res folder, rewritten for aapt v1."""
    for folder in os.listdir(src):
        m = QUALIFIER_V.search(folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, name))
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"<macro [^>]*>.*?</macro>\s*", "", text, flags=re.S)
            for _ in range(5):
                text = re.sub(r"@macro/([\w.]+)", lambda mm: macros[mm.group(1)], text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr name="android:lStar"\s*/>\s*', "", text)
            text = re.sub(r'\s(android|app):lStar="[^"]*"', "", text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>\s*', "", text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%p?)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(dst, folder, name), "w", encoding="utf-8") as f:
                f.write(text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if not folder.startswith("values"):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                with open(os.path.join(res, folder, name), encoding="utf-8") as f:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def fix_r(path):
    """Strips aapt's javadoc and gives androidx.core's ColorStateListItem its lStar entry back."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    text = re.sub(r"/\*\*.*?\*/\s*", "", text, flags=re.S)
    m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
    if m and "ColorStateListItem_android_lStar" not in text:
        ids = [int(x.strip(), 16) for x in m.group(1).split(",") if x.strip()]
        names = {}
        for fm in re.finditer(r"public static (final )?int ColorStateListItem_(\w+)\s*=\s*(\d+);", text):
            names[int(fm.group(3))] = fm.group(2)
        ids.append(int(LSTAR, 16))
        ids.sort()
        index = ids.index(int(LSTAR, 16))
        text = text.replace(m.group(0), "public static final int[] ColorStateListItem = {"
                            + ", ".join("0x%08x" % i for i in ids) + "};")
        for i in sorted(names, reverse=True):
            if i >= index:
                text = re.sub(r"(int ColorStateListItem_%s\s*=\s*)%d;" % (names[i], i), r"\g<1>%d;" % (i + 1), text)
        final = "final " if "public static final int ColorStateListItem_" in text else ""
        text = re.sub(r"(public static final int\[\] ColorStateListItem = \{[^}]*\};)",
                      r"\1\n        public static %sint ColorStateListItem_android_lStar = %d;" % (final, index), text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = aars("main")
    folders = [unpack(a, "main", classes) for a in main_aars]
    for a in aars("test"):
        if a not in main_aars:
            unpack(a, "test", test_classes)

    lib_res = [os.path.join(f, "res") for f in folders if os.path.isdir(os.path.join(f, "res"))]
    rewritten = os.path.join(TARGET, "aar-res")
    stamp = os.path.join(rewritten, "libraries.txt")
    if not os.path.isfile(stamp) or open(stamp).read() != "\n".join(lib_res):
        shutil.rmtree(rewritten, ignore_errors=True)
        macros = collect_macros(lib_res)
        for res in lib_res:
            rewrite_res(res, os.path.join(rewritten, os.path.basename(os.path.dirname(res))), macros)
        with open(stamp, "w") as f:
            f.write("\n".join(lib_res))
    extra = sorted({manifest_package(f) for f in folders if names_own_r(f, manifest_package(f))}
                   - {"androidx.recyclerview", APP_PACKAGE})

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-S", os.path.join(BASE, "src/main/res")]
    for res in lib_res:
        cmd += ["-S", os.path.join(rewritten, os.path.basename(os.path.dirname(res)))]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(extra), "-J", gen, "-F", os.path.join(TARGET, "app.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    for root, _, files in os.walk(gen):
        for name in files:
            fix_r(os.path.join(root, name))

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "app.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
