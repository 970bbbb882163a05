#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
target/classes, their resources are rewritten where Debian's aapt 1 rejects them, and aapt then
compiles src/main/res with them into the R classes (target/generated-sources/r) and the resource
apk that Robolectric loads (target/resources.ap_).
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

os.chdir(os.path.dirname(os.path.abspath(__file__)))
TARGET = "target"
UNPACKED = os.path.join(TARGET, "aar")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

for d in (UNPACKED, R_DIR):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)


def unpack_jar(jar):
    with zipfile.ZipFile(jar) as z:
        z.extractall(os.path.join(TARGET, "classes"),
                     [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
    out = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            unpack_jar(jar)
    res = os.path.join(out, "res")
    if not os.path.isdir(res):
        continue
    for folder in os.listdir(res):
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        with open(path, "w", encoding="utf-8") as f:
            f.write(rewrite_values(text))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    res_dirs.append(res)
    r_txt = os.path.join(out, "R.txt")
    if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
for res in res_dirs:
    command += ["-S", res]
command += ["-I", FRAMEWORK, "-J", R_DIR, "-F", os.path.join(TARGET, "resources.ap_"),
            "--extra-packages", ":".join(packages)]
subprocess.run(command, check=True)
