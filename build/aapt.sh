#!/usr/bin/env bash
# Resource step of the Maven build: puts the classes of every unpacked aar (target/aars) where javac,
# kotlinc and surefire see them, makes the R classes of the app and of every library with Debian's
# aapt, and writes the resources apk and the config through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/libres"

packages=()
res_args=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aars/$name/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && [ ! -f "$T/libres/$name.unpacked" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  touch "$T/libres/$name.unpacked"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  packages+=("$pkg")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  res="$T/libres/$name"
  if [ ! -d "$res" ]; then
    # aapt 1 reads resources that aapt2 made only after three mechanical fixes.
    cp -r "$aar/res" "$res"
    rm -rf "$res"/values-v31
    python3 - "$res" <<'EOF'
import os, re, sys
for folder, _, files in os.walk(sys.argv[1]):
    for f in files:
        path = os.path.join(folder, f)
        if not f.endswith('.xml'):
            continue
        text = open(path, encoding='utf-8').read()
        kind = os.path.basename(folder).split('-')[0]
        if kind == 'values':
            text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', text)
            def dedupe(match):
                seen = set()
                def keep(attr):
                    name = attr.group(1)
                    if name in seen:
                        return ''
                    seen.add(name)
                    return attr.group(0)
                return re.sub(r'<attr name="([^"]*)"[^>]*?(?:/>|>.*?</attr>)', keep, match.group(0), flags=re.S)
            text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
        elif kind == 'layout':
            text = text.replace('"@id/', '"@+id/')
        open(path, 'w', encoding='utf-8').write(text)
EOF
  fi
  res_args+=(-S "$res")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.apk"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galvevel.keys
EOF
