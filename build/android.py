#!/usr/bin/env python3
"""The Android part of the Maven build, run by antrun in generate-sources.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes (classes.jar,
   libs/*.jar) into target/classes, where kotlinc, javac and surefire see them; the test AARs'
   classes into target/android-test.
2. Copies each library's res/ with the fix-ups Debian's aapt v1 needs, and runs aapt on the app's
   res/ (first) and the libraries' (overlays) against Debian's framework-res.apk. That makes the
   app's R, the resource package Robolectric loads (with the libraries' assets), and an R for every library package whose
   bytecode reads its own R (its nested classes extend the app R's).
3. Writes com/android/tools/test_config.properties for Robolectric, and target/cp.txt (a javac
   class path of the libraries) for compiling by hand.
"""
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP_PACKAGE = 'eu.lorvetro.nisgodrive'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_classes(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for n in z.namelist():
            if n.endswith('.class') and not n.startswith('META-INF/'):
                z.extract(n, dest)


def unpack_aars(src, classes_dest, res_dest):
    libs = []
    if not os.path.isdir(src):
        return libs
    for f in sorted(os.listdir(src)):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        out = os.path.join(T, 'aar-x', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(src, f)) as z:
                z.extractall(out)
            for jar in ['classes.jar'] + ['libs/' + j for j in sorted(os.listdir(os.path.join(out, 'libs')))
                                          if j.endswith('.jar')] if os.path.isdir(os.path.join(out, 'libs')) else ['classes.jar']:
                if os.path.exists(os.path.join(out, jar)):
                    unpack_classes(os.path.join(out, jar), classes_dest)
        if res_dest is None:
            continue
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
        res = os.path.join(out, 'res')
        fixed = None
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(res_dest, name)
            if not os.path.isdir(fixed):
                fix_res(res, fixed)
        libs.append((name, package, fixed))
    return libs


NEWER_THAN_29 = re.compile(r'-v(3\d|[4-9]\d)(\b|$)')


def fix_res(src, dest):
    """The fix-ups aapt v1 (API 29) needs for newer library resources."""
    for d in os.listdir(src):
        if NEWER_THAN_29.search(d):
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, o = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not (d.startswith('values') and f.endswith('.xml')):
                shutil.copyfile(s, o)
                continue
            x = open(s, encoding='utf-8').read()
            x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
            x = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', x)
            x = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', x)
            x = x.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            x = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', x)
            open(o, 'w', encoding='utf-8').write(x)


def declared_ids(res_dirs):
    """Every @+id/ of every layout and menu, declared in values so that @id/x before @+id/x works."""
    ids = set()
    for r in res_dirs:
        for d in os.listdir(r):
            if d.startswith(('layout', 'menu', 'xml', 'navigation')):
                for f in os.listdir(os.path.join(r, d)):
                    ids.update(re.findall(r'@\+id/([\w.]+)', open(os.path.join(r, d, f), encoding='utf-8').read()))
    out = os.path.join(T, 'res-ids')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'ids.xml'), 'w') as w:
        w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            w.write(f'    <item type="id" name="{i}"/>\n')
        w.write('</resources>\n')
    return out


def library_r(packages, r_dir):
    app_r = os.path.join(r_dir, *APP_PACKAGE.split('.'), 'R.java')
    src = open(app_r).read()
    open(app_r, 'w').write(src.replace('public static final class', 'public static class'))
    types = re.findall(r'public static final class (\w+) \{', src)
    for p in sorted(set(packages) - {APP_PACKAGE}):
        d = os.path.join(r_dir, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {p};\n\npublic final class R {{\n{body}}}\n')


def main():
    classes = os.path.join(T, 'classes')
    libs = unpack_aars(os.path.join(T, 'aar'), classes, os.path.join(T, 'res-lib'))
    unpack_aars(os.path.join(T, 'aar-test'), os.path.join(T, 'android-test'), None)

    lib_res = [r for _, _, r in libs if r]
    ids = declared_ids([APP_RES] + lib_res)
    r_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    android = os.path.join(T, 'android')
    os.makedirs(android, exist_ok=True)
    apk = os.path.join(android, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-S', APP_RES, '-S', ids]
    for r in lib_res:
        cmd += ['-S', r]
    assets = os.path.join(T, 'assets')
    for name, _, _ in libs:
        lib_assets = os.path.join(T, 'aar-x', name, 'assets')
        if os.path.isdir(lib_assets):
            shutil.copytree(lib_assets, assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', r_dir, '-F', apk]
    subprocess.run(cmd, check=True)
    library_r([p for _, p, _ in libs], r_dir)

    props = os.path.join(android, 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as w:
        w.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                f'android_custom_package={APP_PACKAGE}\n')
    jars = open(os.path.join(T, 'jars.txt')).read().strip()
    open(os.path.join(T, 'cp.txt'), 'w').write(jars + os.pathsep + classes)


if __name__ == '__main__':
    main()
