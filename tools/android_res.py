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



APP_PACKAGE = 'com.cybero.app'
FILE_TYPES = {'drawable', 'layout', 'anim', 'animator', 'interpolator', 'menu', 'xml', 'raw', 'font', 'mipmap',
              'color', 'transition'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'fraction': 'fraction', 'attr': 'attr', 'drawable': 'drawable'}
SWAP = {0x01: 0x04, 0x04: 0x01}  # type ids of attr and anim, see step 4


def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
        return (v & 0xff00ffff) | (SWAP[(v >> 16) & 0xff] << 16)
    return v


def read_r_java():
    ids, cls = {}, None
    for line in open(R_JAVA):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+)=(\d+);', line)
        if m and cls != 'styleable':
            ids.setdefault(cls, {})[m.group(1)] = int(m.group(2))
    return ids


def framework_attrs():
    cache = os.path.join(TARGET, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def strip_unknown_android(text, known, values):
    """Drops android: attributes that API 29 does not know; keeps declare-styleable entries as local attrs."""
    def styleable_attr(m):
        name = m.group(1)
        return m.group(0) if name in known else '<attr name="android_%s"/>' % name
    text = re.sub(r'<attr name="android:(\w+)"[^>]*?/>', styleable_attr, text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)
    if values:
        text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                      lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
        text = re.sub(r'<item name="android:(\w+)"[^>]*/>',
                      lambda m: m.group(0) if m.group(1) in known else '', text)
    else:
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\?android:attr/(\w+)', lambda m: m.group(0) if m.group(1) in known else '@null', text)
    return text


def extract_inline(text, folder_out, base, counter):
    """Moves each inline <aapt:attr name="android:X"> into a file of its own and points X at it."""
    kinds = {'drawable': 'drawable', 'animation': 'animator', 'interpolator': 'interpolator',
             'fillColor': 'color', 'strokeColor': 'color'}
    pat = re.compile(r'<aapt:attr name="android:(\w+)"\s*>(.*?)</aapt:attr>', re.S)
    while True:
        m = pat.search(text)
        if not m:
            return text
        attr, body = m.group(1), m.group(2).strip()
        kind = kinds[attr]
        counter[0] += 1
        name = '%s__%d' % (base, counter[0])
        ns = ' xmlns:android="%s"' % ANDROID_NS
        body = re.sub(r'^(<[\w.:-]+)', lambda t: t.group(1) + ns, body, count=1)
        body = extract_inline(body, folder_out, base, counter)
        d = os.path.join(folder_out, kind)
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
        # the element that held the aapt:attr gets the attribute: put it on its start tag
        start = text.rfind('<', 0, m.start())
        while text[start + 1] == '/' or text[start + 1] == '!':
            start = text.rfind('<', 0, start)
        text = text[:m.start()] + text[m.end():]
        close = text.index('>', start)
        if text[close - 1] == '/':
            close -= 1
        text = text[:close] + ' android:%s="@%s/%s"' % (attr, kind, name) + text[close:]


def rewrite_library_res(lib, known):
    src = os.path.join(lib, 'res')
    out = os.path.join(lib, 'res-aapt')
    if os.path.exists(os.path.join(lib, '.res-done')):
        return out if os.path.isdir(out) else None
    shutil.rmtree(out, ignore_errors=True)
    if not os.path.isdir(src):
        open(os.path.join(lib, '.res-done'), 'w').close()
        return None
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                for name, value in re.findall(r'<macro name="(\w+)">(.*?)</macro>', open(os.path.join(src, folder, f)).read(), re.S):
                    macros[name] = value.strip()
    fractions = set()
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                fractions.update(re.findall(r'<dimen name="(\w+)">[\d.]+%</dimen>', open(os.path.join(src, folder, f)).read()))
    counter = [0]
    for folder in sorted(os.listdir(src)):
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) > 29:
            continue
        kind = folder.split('-')[0]
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(out, folder, f))
                continue
            text = open(path, encoding='utf-8').read()
            for _ in range(5):
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'<macro name="\w+">.*?</macro>', '', text, flags=re.S)
            text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item type="fraction" name="\1">\2</item>', text)
            text = re.sub(r'@dimen/(\w+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), text)
            if kind != 'values':
                text = re.sub(r'"@id/', '"@+id/', text)
                text = extract_inline(text, out, f[:-4], counter)
            text = strip_unknown_android(text, known, kind == 'values')
            open(os.path.join(out, folder, f), 'w', encoding='utf-8').write(text)
    open(os.path.join(lib, '.res-done'), 'w').close()
    return out if os.path.isdir(out) else None


def defined_app_resources():
    """(type, name) of every resource that src/main/res defines, and the ids that only layouts create."""
    defined, plus_ids = set(), set()
    for folder in os.listdir(APP_RES):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(APP_RES, folder)):
            path = os.path.join(APP_RES, folder, f)
            text = open(path, encoding='utf-8', errors='ignore').read() if f.endswith('.xml') else ''
            plus_ids.update(re.findall(r'"@\+id/(\w+)"', text))
            if kind == 'values':
                for tag, name in re.findall(r'<([\w-]+)\s+name="([\w.]+)"', text):
                    if tag == 'item':
                        continue
                    if tag in VALUE_TAGS:
                        defined.add((VALUE_TAGS[tag], name))
                for a, b in re.findall(r'<item\s+(?:type="(\w+)"\s+name="([\w.]+)"|name="[\w.]+"\s+type="\w+")', text):
                    if a:
                        defined.add((a, b))
                for name in re.findall(r'<item\s+name="([\w.]+)"\s+type="(\w+)"', text):
                    defined.add((name[1], name[0]))
            elif kind in FILE_TYPES:
                defined.add((kind, f.split('.')[0]))
    return defined, plus_ids


def write_public(r_ids):
    gen = os.path.join(TARGET, 'gen-res', 'values')
    shutil.rmtree(os.path.dirname(gen), ignore_errors=True)
    os.makedirs(gen)
    defined, plus_ids = defined_app_resources()
    defined_ids = {n for t, n in defined if t == 'id'}
    lines = []
    for t, names in sorted(r_ids.items()):
        res = {n.replace('.', '_'): n for tt, n in defined if tt == t}
        if t == 'id':
            res.update({n: n for n in plus_ids})
        for rname, value in sorted(names.items()):
            if rname in res:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, res[rname], swap_id(value)))
    open(os.path.join(gen, 'public.xml'), 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    items = ['  <item type="id" name="%s"/>' % n for n in sorted(plus_ids - defined_ids)]
    open(os.path.join(gen, 'ids.xml'), 'w').write('<resources>\n' + '\n'.join(items) + '\n</resources>\n')
    return os.path.dirname(gen)


# ---- step 4: swap the type ids 0x01 and 0x04 in the binary resources ----

def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def swap_arsc(data):
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    off = header_size
    while off < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            swap_package(buf, off, hsize, size)
        off += size
    return bytes(buf)


def swap_package(buf, start, hsize, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    flags = struct.unpack_from('<I', buf, pool + 16)[0]
    struct.pack_into('<I', buf, pool + 16, flags & ~1)  # no longer sorted
    idx = pool + struct.unpack_from('<H', buf, pool + 2)[0]
    a, b = struct.unpack_from('<I', buf, idx)[0], struct.unpack_from('<I', buf, idx + 12)[0]
    struct.pack_into('<I', buf, idx, b)
    struct.pack_into('<I', buf, idx + 12, a)
    off = start + hsize
    while off < start + size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype in (0x0201, 0x0202):
            tid = buf[off + 8]
            if tid in SWAP:
                buf[off + 8] = SWAP[tid]
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from('<II', buf, off + 12)
            for i in range(count):
                eoff = struct.unpack_from('<I', buf, off + chsize + 4 * i)[0]
                if eoff == 0xffffffff:
                    continue
                e = off + entries_start + eoff
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 1:
                    parent, n = struct.unpack_from('<II', buf, e + 8)
                    struct.pack_into('<I', buf, e + 8, swap_id(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into('<I', buf, m, swap_id(struct.unpack_from('<I', buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        off += csize


def swap_xml(data):
    buf = bytearray(data)
    if struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    off = struct.unpack_from('<H', buf, 2)[0]
    while off < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:
            for p in range(off + hsize, off + size, 4):
                struct.pack_into('<I', buf, p, swap_id(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:
            ext = off + hsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, off + hsize + 4)
        off += size
    return bytes(buf)


def swap_package_file(apk):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, apk)


# ---- step 5 ----

def read_r_txt(path):
    out = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_library_r(libs, final):
    packages = {}
    for lib in libs:
        r_txt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([\w.]+)"', open(manifest).read()).group(1)
        packages.setdefault(pkg, set()).update(read_r_txt(r_txt).keys())
    root = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(root, ignore_errors=True)
    for pkg, symbols in packages.items():
        by_type = {}
        for t, name in sorted(symbols):
            java_type, value = final.get((t, name), ('int[]' if t == 'styleable' and '_' not in name else 'int',
                                                      '{ }' if t == 'styleable' and '_' not in name else '0'))
            by_type.setdefault(t, []).append('    public static %s %s = %s;' % (java_type, name, value))
        body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(v)) for t, v in by_type.items())
        d = os.path.join(root, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


def check_app_ids(r_ids, final):
    wrong = []
    for t, names in r_ids.items():
        for name, value in names.items():
            got = final.get((t, name))
            if got and int(got[1], 16) != value:
                wrong.append('%s/%s: R.java 0x%08x, packaged %s' % (t, name, value, got[1]))
    if wrong:
        sys.exit('android_res: ids differ from R.java:\n' + '\n'.join(wrong))


def build_resources(libs):
    known = framework_attrs()
    lib_res = [r for r in (rewrite_library_res(lib, known) for lib in libs) if r]
    first = [r for r in lib_res if '/material-' in r] + [r for r in lib_res if '/appcompat-' in r]
    lib_res = first + [r for r in lib_res if r not in first]
    r_ids = read_r_java()
    gen = write_public(r_ids)
    local = set()
    for r in lib_res:
        for folder in (f for f in os.listdir(r) if f.startswith('values')):
            for f in os.listdir(os.path.join(r, folder)):
                local.update(re.findall(r'<attr name="(android_\w+)"/>', open(os.path.join(r, folder, f)).read()))
    open(os.path.join(gen, 'values', 'android_attrs.xml'), 'w').write('<resources>\n%s</resources>\n' % ''.join(
        '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' % n
        for n in sorted(local)))
    apk = os.path.join(TARGET, 'resources.ap_')
    sym = os.path.join(TARGET, 'aapt-symbols')
    os.makedirs(sym, exist_ok=True)
    os.makedirs(os.path.join(TARGET, 'aapt-gen'), exist_ok=True)
    # API 29's aapt does not know foregroundServiceType's later flags; Robolectric reads the manifest itself.
    manifest = os.path.join(TARGET, 'aapt-manifest', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(manifest), exist_ok=True)
    open(manifest, 'w').write(re.sub(r'\s+android:foregroundServiceType="\w+"', '', open(MANIFEST).read()))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-F', apk, '-J', os.path.join(TARGET, 'aapt-gen'), '--output-text-symbols', sym,
           '-S', APP_RES, '-S', gen]
    for r in lib_res:
        cmd += ['-S', r]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('android_res: aapt failed\n' + result.stderr[-20000:])
    swap_package_file(apk)
    final = {}
    for (t, name), (java_type, value) in read_r_txt(os.path.join(sym, 'R.txt')).items():
        if java_type == 'int' and value.startswith('0x'):
            value = '0x%08x' % swap_id(int(value, 16))
        else:
            value = re.sub(r'0x[0-9a-f]{8}', lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), value)
        final[(t, name)] = (java_type, value)
    check_app_ids(r_ids, final)
    write_library_r(libs, final)
    cfg = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (apk, MANIFEST, APP_PACKAGE))
    print('android_res: %s written, %d library R classes' % (apk, len(libs)))


def main():
    libs = unpack_aars()
    if not os.path.isdir(APP_RES) or not os.path.exists(MANIFEST):
        print('android_res: no res/ or manifest yet, resources skipped')
        return
    build_resources(libs)


if __name__ == '__main__':
    main()
