#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources): what Gradle's Android plugin would do.

1. Unpacks each AAR from target/aar: its classes.jar and libs/*.jar go into target/classes, its
   res/ into target/aar-res/<name> with the three things aapt1 rejects mended.
2. Compiles src/main/res with the libraries' resources through Debian's aapt into
   target/resources.ap_, keeping the values of the committed R.java (values/public.xml).
3. Writes each library's R class (names from its R.txt, values from the final table) into
   target/generated-sources/r; the app's R class is the committed R.java.
4. Points Robolectric at the manifest and the resource table (com/android/tools/test_config.properties).
"""
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# aapt1: the first -S wins, so libraries come before the libraries they depend on.
FIRST = ['material', 'appcompat', 'appcompat-resources']


def unpack(aar, res_dir, classes_dir):
    """Returns (package, R.txt text) of the AAR."""
    with zipfile.ZipFile(aar) as zf:
        for name in zf.namelist():
            if name.startswith('res/') and not name.endswith('/'):
                path = os.path.join(res_dir, name[len('res/'):])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as out:
                    out.write(zf.read(name))
            elif name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(zf.open(name)) as jar:
                    for entry in jar.namelist():
                        if not entry.startswith('META-INF/'):
                            jar.extract(entry, classes_dir)
        manifest = zf.read('AndroidManifest.xml').decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        r_txt = zf.read('R.txt').decode() if 'R.txt' in zf.namelist() else ''
    return package, r_txt


def mend_values(res_dir):
    for folder in os.listdir(res_dir):
        if not folder.startswith('values'):
            continue
        for name in os.listdir(os.path.join(res_dir, folder)):
            path = os.path.join(res_dir, folder, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            mended = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            mended = re.sub(r'<declare-styleable\b.*?</declare-styleable>',
                            lambda m: re.sub(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?',
                                             r'<attr \1', m.group(0)),
                            mended, flags=re.S)
            if mended != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(mended)


def symbols(r_txt):
    """(type, name) -> value text of each line of an R.txt."""
    table = {}
    for line in r_txt.splitlines():
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line)
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def write_r(package, names, final, out_root):
    by_type = {}
    for (kind, name) in names:
        if (kind, name) in final:
            by_type.setdefault(kind, []).append((name,) + final[(kind, name)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for name, java_type, value in sorted(by_type[kind]):
            if java_type == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_root, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    classes_dir = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    r_root = os.path.join(TARGET, 'generated-sources', 'r')
    for path in (res_root, r_root):
        shutil.rmtree(path, ignore_errors=True)
    os.makedirs(classes_dir, exist_ok=True)

    aar_dir = os.path.join(TARGET, 'aar')
    names = sorted(n[:-len('.aar')] for n in os.listdir(aar_dir) if n.endswith('.aar'))
    names.sort(key=lambda n: FIRST.index(n) if n in FIRST else len(FIRST))
    libraries, res_dirs, ids = [], [], set()
    for name in names:
        res_dir = os.path.join(res_root, name)
        package, r_txt = unpack(os.path.join(aar_dir, name + '.aar'), res_dir, classes_dir)
        table = symbols(r_txt)
        if table:
            libraries.append((package, table))
        ids.update(n for (kind, n) in table if kind == 'id')
        if os.path.isdir(res_dir):
            mend_values(res_dir)
            res_dirs.append(res_dir)

    # Material's layouts name ids before they are declared: declare all of them up front.
    ids_dir = os.path.join(res_root, 'zz-ids', 'values')
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))

    symbols_dir = os.path.join(TARGET, 'aapt')
    shutil.rmtree(symbols_dir, ignore_errors=True)
    os.makedirs(symbols_dir)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
               '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res_dir in res_dirs + [os.path.dirname(ids_dir)]:
        command += ['-S', res_dir]
    command += ['-I', FRAMEWORK, '-F', os.path.join(TARGET, 'resources.ap_'),
                '-J', symbols_dir, '--output-text-symbols', symbols_dir]
    subprocess.run(command, check=True)

    with open(os.path.join(symbols_dir, 'R.txt')) as f:
        final = symbols(f.read())
    for package, table in libraries:
        write_r(package, table, final, r_root)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zenvodex.tenquiz\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_')))


if __name__ == '__main__':
    main()
