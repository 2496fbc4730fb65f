#!/usr/bin/env python3
"""Unpacks the AARs, merges their classes into android-libs.jar and runs aapt over the app's and the AARs' resources.

Usage: android-resources.py <project root> <android-deps target dir>
Writes: <target>/android-libs.jar, <target>/generated-sources/r (R.java per package), <target>/resources.ap_,
<target>/test-config/com/android/tools/test_config.properties (read by Robolectric).
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = 'com.ikeyboard.theme.panda'
EXTRA_PACKAGES = ['com.kika.modulesystem']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

root, target = (os.path.abspath(p) for p in sys.argv[1:3])
unpacked = os.path.join(target, 'unpacked')
shutil.rmtree(unpacked, ignore_errors=True)
res_dirs, packages, jars = [], [], []
for name in sorted(os.listdir(os.path.join(target, 'aar'))):
    out = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(target, 'aar', name)) as aar:
        aar.extractall(out)
    libs = os.path.join(out, 'libs')
    for jar in ['classes.jar'] + (['libs/' + j for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []):
        if os.path.exists(os.path.join(out, jar)):
            jars.append(os.path.join(out, jar))
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        values = os.path.join(res, 'values', 'values.xml')
        if os.path.exists(values):  # aapt v1 takes aapt2's <id name="x"/> only as <item type="id" .../>
            with open(values, encoding='utf-8') as f:
                text = f.read()
            with open(values, 'w', encoding='utf-8') as f:
                f.write(re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text))
        res_dirs.append(res)
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

seen = set()
with zipfile.ZipFile(os.path.join(target, 'android-libs.jar'), 'w', zipfile.ZIP_DEFLATED) as merged:
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for entry in z.infolist():
                if entry.filename not in seen and not entry.is_dir():
                    seen.add(entry.filename)
                    merged.writestr(entry, z.read(entry.filename))

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
main = os.path.join(root, 'src', 'main')
manifest = os.path.join(main, 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-S', os.path.join(main, 'res')]
for res in res_dirs:
    cmd += ['-S', res]
if os.path.isdir(os.path.join(main, 'assets')):
    cmd += ['-A', os.path.join(main, 'assets')]
cmd += ['-I', FRAMEWORK, '-J', gen, '-F', apk,
        '--extra-packages', ':'.join(sorted(set(packages + EXTRA_PACKAGES) - {APP_PACKAGE}))]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-config', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package={APP_PACKAGE}\n')
