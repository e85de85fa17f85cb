#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the sources to compile, puts the AARs' classes on the class path,
# links the app's and the libraries' resources with Debian's aapt, writes the R classes and Robolectric's test config.
# Argument 1: the files left out of the build (pom property build.excluded), paths under src/main/java, globs allowed;
# argument 2: the build folder (target/ by default).
set -euo pipefail
top=$(pwd); t="${2:-$top/target}"
mkdir -p "$t/classes" "$t/aars" "$t/generated-sources/r" "$t/android-test-config/com/android/tools"

# 1. The source tree: every file of src/main/java and stubs/ but the excluded ones, as links.
rm -rf "$t/sources"; mkdir -p "$t/sources"
excluded=$(echo "${1:-}" | tr -s ' \t' '\n\n' | sed '/^$/d')
for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | while read -r f; do
    skip=0
    while IFS= read -r pat; do [ -n "$pat" ] && [[ "$f" == $pat ]] && { skip=1; break; }; done <<< "$excluded"
    [ $skip = 1 ] && continue
    mkdir -p "$t/sources/$(dirname "$f")"; ln -sf "$top/$root/$f" "$t/sources/$f"
  done
done
cp -r "$t/generated-sources/r/." "$t/sources/" 2>/dev/null || true

# 2. AARs: unpack each once; its classes (and libs/*.jar) go into target/classes.
for aar in "$t"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); d="$t/aars/$name"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$d/res" ]; then   # forms that aapt v1 rejects
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
    find "$d/res" -name '*.xml' -path '*/values*' -exec perl -pi -e 's/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's|"@id/|"@+id/|g' {} +
  fi
  touch "$d/.done"
done

# 3. One aapt call: the app first, then the libraries with the most symbols first.
libs=$(for d in "$t"/aars/*/; do [ -d "$d/res" ] && echo "$(wc -l < "$d/R.txt" 2>/dev/null || echo 0) $d"; done | sort -rn | awk '{print $2}')
args=(); for d in $libs; do args+=(-S "$d/res"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$t/res-out"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --output-text-symbols "$t/res-out" -F "$t/res-out/resources.ap_"

# 4. An R class for each library package and for the packages the app's own code names, with the app's values.
python3 - "$t" <<'PY'
import os, re, sys, glob
t = sys.argv[1]
vals = {}
for line in open(os.path.join(t, 'res-out', 'R.txt')):
    typ, kind, name, value = line.rstrip('\n').split(' ', 3)
    vals[(kind, name)] = (typ, value)
def write(pkg, keys):
    by = {}
    for kind, name in keys:
        if (kind, name) in vals: by.setdefault(kind, []).append((name, *vals[(kind, name)]))
    out = ['package %s;' % pkg, 'public final class R {']
    for kind in sorted(by):
        out.append('  public static final class %s {' % kind)
        for name, typ, value in sorted(by[kind]):
            j = 'int[]' if typ == 'int[]' else 'int'
            out.append('    public static %s %s = %s;' % (j, name, value))
        out.append('  }')
    out.append('}')
    d = os.path.join(t, 'generated-sources', 'r', *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')
own = {'com.galtavio'}
for d in glob.glob(os.path.join(t, 'aars', '*')):
    rt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(rt) or os.path.getsize(rt) == 0 or not os.path.exists(man): continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg in own or os.path.exists(os.path.join('src/main/java', *pkg.split('.'), 'R.java')): continue
    keys = [tuple(l.split(' ')[1:3]) for l in open(rt) if l.strip()]
    write(pkg, keys)
for pkg in ('com.cyrarix.sdk', 'com.solvovo'):
    write(pkg, list(vals.keys()))
PY
cp -r "$t/generated-sources/r/." "$t/sources/"

# 5. Robolectric finds the manifest and the linked resources through this file.
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$top/src/main/AndroidManifest.xml" "$t/res-out/resources.ap_" \
  > "$t/android-test-config/com/android/tools/test_config.properties"
