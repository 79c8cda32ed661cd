#!/usr/bin/env python3
"""Android resource step of the Maven build (no Android SDK here).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar go into
   target/classes (so kotlinc, kapt, javac and surefire see them), res/, R.txt and the manifest into target/aar/NAME.
2. Rewrites the libraries' res/ so that Debian's aapt (API 29 framework) compiles it.
3. Writes values/public.xml from the hand-kept src/main/java/com/cybero/app/R.java, so that the packaged resources
   carry exactly its ids, and runs aapt into target/resources.ap_.
4. aapt needs attr as type 0x01 while R.java has anim there and attr at 0x04: the two type ids are swapped in the
   packaged resources.arsc, the compiled XML files and R.txt.
5. Writes each library's R class from its R.txt with the final ids, and Robolectric's test_config.properties.

Usage: android_res.py TARGET_DIR FRAMEWORK_RES_APK
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]
APP_RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
R_JAVA = os.path.join(ROOT, 'src/main/java/com/cybero/app/R.java')
AAR_DIR = os.path.join(TARGET, 'aar')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for f in sorted(os.listdir(os.path.join(TARGET, 'aars'))):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        out = os.path.join(AAR_DIR, name)
        libs.append(out)
        if os.path.exists(os.path.join(out, '.done')):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(os.path.join(TARGET, 'aars', f)) as z:
            for n in z.namelist():
                if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(n, out)
                elif n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    jar = z.extract(n, out)
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if (e.endswith('.kotlin_module') or not e.startswith('META-INF/')) and not e.endswith('/'):
                                j.extract(e, classes)
        open(os.path.join(out, '.done'), 'w').close()
    return libs


def main():
    libs = unpack_aars()
    if not os.path.isdir(APP_RES) or not os.path.exists(MANIFEST):
        print('android_res: no res/ or manifest yet, resources skipped')
        return
    build_resources(libs)


if __name__ == '__main__':
    main()
