#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks the library AARs that maven-dependency-plugin copied to target/aar/{main,test}: their
   classes go to target/classes (main) or target/test-classes (test), their res/ aside for aapt,
   patched the way aapt 10 needs (lStar, <id> shorthand, framework attrs with a format, forward ids).
2. Runs Debian's aapt once over src/main/res and every library's res: R.java for the app and each
   library package, and target/resources.ap_ (assets from src/main/assets inside it).
3. Lays out target/src: links to every source of src/main/java and stubs/java that is not in
   the pom's build.excluded list. Kotlin and javac both compile it.
4. Writes the test_config.properties that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_aars(kind, classes_dir):
    """Unpacks each AAR once; returns [(res dir, manifest package)] of those with resources."""
    out = []
    src = os.path.join(TARGET, 'aar', kind)
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        if not name.endswith('.aar'):
            continue
        base = os.path.join(TARGET, 'aar-unpacked', name[:-4])
        if not os.path.isdir(base):
            tmp = base + '.tmp'
            shutil.rmtree(tmp, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(tmp)
            patch_res(os.path.join(tmp, 'res'))
            os.rename(tmp, base)
        jars = [os.path.join(base, 'classes.jar')]
        libs = os.path.join(base, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        # Kotlin finds a library's top-level functions through its .kotlin_module.
                        if entry.endswith('.kotlin_module') or (entry.endswith('.class') and not entry.startswith('META-INF/')):
                            z.extract(entry, classes_dir)
        res = os.path.join(base, 'res')
        if kind == 'main' and os.path.isdir(res) and os.listdir(res):
            manifest = open(os.path.join(base, 'AndroidManifest.xml'), encoding='utf-8').read()
            out.append((res, re.search(r'package="([^"]+)"', manifest).group(1)))
    return out


def patch_res(res):
    if not os.path.isdir(res):
        return
    forward_ids = set()
    for folder, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding='utf-8').read()
            forward_ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
            new = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    if forward_ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_fwd_ids.xml'), 'w', encoding='utf-8') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join(
                '  <item type="id" name="%s"/>\n' % i for i in sorted(forward_ids)))


def link_sources(excluded):
    out = os.path.join(TARGET, 'src')
    shutil.rmtree(out, ignore_errors=True)
    roots = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'java')]
    for root in roots:
        for folder, _, files in os.walk(root):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(folder, f)
                rel = os.path.relpath(path, root)
                if any(rel == e or (e.endswith('/') and rel.startswith(e)) for e in excluded):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)
    return out


def main():
    excluded = [l.strip() for l in ' '.join(sys.argv[1:]).split() if l.strip()]
    libs = unpack_aars('main', os.path.join(TARGET, 'classes'))
    unpack_aars('test', os.path.join(TARGET, 'test-classes'))
    gen = link_sources(excluded)

    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res, _ in libs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    packages = sorted({p for _, p in libs if p != 'com.landavex'})
    cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\n' % (manifest, apk))


if __name__ == '__main__':
    main()
