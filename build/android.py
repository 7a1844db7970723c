#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

unzip-aars AAR_DIR CLASSES_DIR
    Unzips each AAR in AAR_DIR into AAR_DIR/<name>/ and its classes into CLASSES_DIR.
resources APP_DIR AAR_DIR OUT_DIR
    Runs Debian's aapt over APP_DIR/src/main/res and every AAR's res: writes R for the app and
    each library package, the resource apk and Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "jp.co.jalvonex.birdun"


def unzip_aars(aar_dir, classes_dir):
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(aar_dir, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            aar.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", entry):
                            z.extract(entry, classes_dir)


def normalize_res(src, dest):
    """Rewrites library resources into forms that aapt v1 (API 29) reads, meaning unchanged."""
    macros = {}
    for root, _, files in os.walk(os.path.join(src)):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy2(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            for _ in range(3):
                text = re.sub(r"@macro/([\w.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
            if folder.startswith("values"):
                text = re.sub(r"\s*<macro [^>]*>[^<]*</macro>", "", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('="@id/', '="@+id/')
            open(out, "w", encoding="utf-8").write(text)


def aar_package(aar):
    text = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def lstar_apk(work):
    """A tiny framework extension giving android:attr/lStar its real id (API 31+)."""
    apk = os.path.join(work, "lstar.apk")
    base = os.path.join(work, "lstar")
    os.makedirs(os.path.join(base, "res", "values"), exist_ok=True)
    open(os.path.join(base, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(base, "res", "values", "public.xml"), "w").write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(base, "AndroidManifest.xml"),
                    "-S", os.path.join(base, "res"), "-F", apk], check=True, capture_output=True)
    return apk


def resources(app, aar_dir, out):
    gen = os.path.join(out, "generated-sources", "r")
    work = os.path.join(out, "android")
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(work)
    res_dirs, libraries = [], []
    for name in sorted(os.listdir(aar_dir)):
        aar = os.path.join(aar_dir, name)
        if not os.path.isdir(aar):
            continue
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            dest = os.path.join(work, "res", name)
            normalize_res(os.path.join(aar, "res"), dest)
            res_dirs.append(dest)
        if os.path.exists(os.path.join(aar, "R.txt")):
            libraries.append((aar_package(aar), os.path.join(aar, "R.txt")))
    manifest = os.path.join(app, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(work, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-I", lstar_apk(work), "-S", os.path.join(app, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    # aapt v1 takes one asset folder: the app's assets and every AAR's, merged.
    assets = os.path.join(work, "assets")
    for source in [os.path.join(app, "src", "main", "assets")] + [
            os.path.join(aar_dir, n, "assets") for n in sorted(os.listdir(aar_dir))]:
        if os.path.isdir(source):
            shutil.copytree(source, assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", apk, "--output-text-symbols", work]
    result = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if "entry count" not in l and l.strip()]
    if result.returncode != 0:
        sys.exit("aapt failed:\n" + "\n".join(errors))
    symbols = {}
    for line in open(os.path.join(work, "R.txt")):
        kind, rtype, name = line.split()[:3]
        symbols.setdefault(rtype, {})[name] = line.rstrip("\n")
    wanted = {}
    for package, rtxt in libraries:
        if package == APP_PACKAGE:
            continue
        for line in open(rtxt):
            parts = line.split()
            if len(parts) >= 3:
                wanted.setdefault(package, set()).add((parts[1], parts[2]))
    for package, names in wanted.items():
        lines = ["package %s;" % package, "", "public final class R {"]
        for rtype in sorted({t for t, _ in names}):
            lines.append("  public static final class %s {" % rtype)
            for name in sorted(n for t, n in names if t == rtype):
                line = symbols.get(rtype, {}).get(name)
                if line is None:
                    continue
                kind, _, _, value = line.split(" ", 3)
                if kind == "int[]":
                    lines.append("    public static final int[] %s = %s;" % (name, value))
                else:
                    lines.append("    public static final int %s = %s;" % (name, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(gen, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(lines) + "\n")
    config = os.path.join(out, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (os.path.abspath(manifest), os.path.abspath(apk), APP_PACKAGE))


if __name__ == "__main__":
    step, args = sys.argv[1], sys.argv[2:]
    {"unzip-aars": unzip_aars, "resources": resources}[step](*args)
